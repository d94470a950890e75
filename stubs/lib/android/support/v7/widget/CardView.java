// Stand-in for CardView in the shrunk build of the Android support library v7 cardview.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CardView extends android.widget.FrameLayout {

	public CardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
