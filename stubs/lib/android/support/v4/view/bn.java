// Stand-in for the shrunk PagerAdapter (bn) of the Android support library v4.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class bn {

	/** Number of pages. */
	public abstract int a();

	/** Whether this page view belongs to the key returned by a(ViewGroup, int). */
	public abstract boolean a(View view, Object key);

	/** Creates the page at this position, adds its view to the container and returns its key. */
	public abstract Object a(ViewGroup container, int position);

	/** Removes the page at this position from the container. */
	public abstract void a(ViewGroup container, int position, Object key);

	/** New position of the page with this key; -1 means unchanged. */
	public int a(Object key) {
		return -1;
	}
}
