// Stand-in for the shrunk RecyclerView.State (dk) of the Android support library v7 recyclerview.
package android.support.v7.widget;

/** What a layout pass needs to know: the adapter's row count. */
public class dk {

	final int count;

	dk(int count) {
		this.count = count;
	}
}
