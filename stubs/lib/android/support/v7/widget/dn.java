// Stand-in for the shrunk RecyclerView.ViewHolder (dn) of the Android support library v7 recyclerview.
package android.support.v7.widget;

import android.view.View;

public class dn {

	final View itemView;
	/** Adapter position of the row, -1 until bound. */
	int position = -1;

	public dn(View itemView) {
		this.itemView = itemView;
	}

	/** Adapter position of this row. */
	public final int e() {
		return position;
	}
}
