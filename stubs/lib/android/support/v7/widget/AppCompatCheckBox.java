// Stand-in for AppCompatCheckBox in the shrunk build of the Android support library v7 appcompat.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatCheckBox extends android.widget.CheckBox {

	public AppCompatCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
