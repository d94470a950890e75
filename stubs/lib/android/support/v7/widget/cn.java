// Stand-in for the shrunk RecyclerView.Adapter (cn) of the Android support library v7 recyclerview.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class cn {

	/** The list this adapter is attached to, or null. */
	RecyclerView view;

	/** Number of rows. */
	public abstract int a();

	/** Creates a row holder. */
	public abstract dn a(ViewGroup parent, int viewType);

	/** Binds the holder to the row at this position. */
	public abstract void a(dn holder, int position);

	/** All rows changed: rows are added or removed to match the count and all bound again. */
	public final void c() {
		if (view != null) {
			view.rebuild();
		}
	}

	/** One row changed: it is bound again once the caller is done, as the real list does. */
	public final void c(final int position) {
		if (view != null) {
			final RecyclerView list = view;
			list.post(new Runnable() {
				@Override
				public void run() {
					list.rebind(position);
				}
			});
		}
	}
}
