// Stand-in for the shrunk AppCompatActivity (q) of the Android support library v7 appcompat.
package android.support.v7.a;

import android.app.Activity;

public class q extends Activity {

	/** The action bar of this activity. */
	public a h() {
		return new a(this);
	}
}
