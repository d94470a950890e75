// Stand-in for the shrunk ActionBar (a) of the Android support library v7 appcompat.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;

public class a {

	final Activity activity;

	a(Activity activity) {
		this.activity = activity;
	}

	/** Hides the activity's action bar; without one nothing happens. */
	public void b() {
		ActionBar bar = activity.getActionBar();
		if (bar != null) {
			bar.hide();
		}
	}
}
