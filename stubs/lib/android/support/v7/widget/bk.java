// Stand-in for the shrunk LinearLayoutManager (bk) of the Android support library v7 recyclerview.
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class bk {

	/** 0 horizontal, 1 vertical. */
	int orientation = 1;

	public bk(Context context) {
	}

	/** Sets the orientation: 0 horizontal, 1 vertical. */
	public void b(int value) {
		orientation = value;
	}

	/** Lays out the rows of the list: one bound row per adapter position, in order. */
	public void c(dd recycler, dk state) {
		recycler.view.setOrientation(orientation == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
		for (int i = 0; i < state.count; i++) {
			recycler.bind(i);
		}
		recycler.trim(state.count);
	}
}
