// Stand-in for the shrunk RecyclerView.Recycler (dd) of the Android support library v7 recyclerview.
package android.support.v7.widget;

import java.util.ArrayList;

/** Holds the row holders of one list, in adapter order. */
public class dd {

	final RecyclerView view;
	final ArrayList<dn> rows = new ArrayList<dn>();

	dd(RecyclerView view) {
		this.view = view;
	}

	/** Binds the row at this position, creating it through the adapter when it is missing. */
	dn bind(int position) {
		if (position == rows.size()) {
			dn holder = view.adapter.a(view, 0);
			rows.add(holder);
			view.addView(holder.itemView);
		}
		dn holder = rows.get(position);
		holder.position = position;
		view.adapter.a(holder, position);
		return holder;
	}

	/** Removes the rows from this position on. */
	void trim(int count) {
		while (rows.size() > count) {
			rows.remove(rows.size() - 1);
			view.removeViewAt(view.getChildCount() - 1);
		}
	}

	/** Removes every row. */
	void clear() {
		rows.clear();
		view.removeAllViews();
	}
}
