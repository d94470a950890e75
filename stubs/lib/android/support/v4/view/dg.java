// Stand-in for the shrunk ViewPager.OnPageChangeListener (dg) of the Android support library v4.
package android.support.v4.view;

public interface dg {

	/** The pager scrolled: page shown first, offset into the next page and that offset in pixels. */
	void a(int position, float offset, int offsetPixels);

	/** The scroll state changed: 0 idle, 1 dragging. */
	void b(int state);

	/** This page became the current one. */
	void a(int position);
}
