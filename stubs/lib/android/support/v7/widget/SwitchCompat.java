// Stand-in for SwitchCompat in the shrunk build of the Android support library v7 appcompat.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SwitchCompat extends android.widget.Switch {

	public SwitchCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
