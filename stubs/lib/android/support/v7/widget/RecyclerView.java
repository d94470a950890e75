// Stand-in for RecyclerView in the shrunk build of the Android support library v7 recyclerview.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A list whose direct children are the rows in adapter order. The rows are built synchronously
 * whenever the adapter, the layout manager or the adapter's data change, and scroll by touch.
 */
public class RecyclerView extends LinearLayout {

	cn adapter;
	bk layout;
	final dd recycler = new dd(this);
	int pendingRow = -1;
	float lastX, lastY;
	boolean dragging;
	final int touchSlop;

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(cn value) {
		if (adapter != null) {
			adapter.view = null;
		}
		recycler.clear();
		adapter = value;
		if (adapter != null) {
			adapter.view = this;
		}
		rebuild();
	}

	public cn getAdapter() {
		return adapter;
	}

	public void setLayoutManager(bk value) {
		layout = value;
		rebuild();
	}

	/** Scrolls so that the row at this position is shown. */
	public void a(int position) {
		pendingRow = position;
		if (isLaidOut() && !isLayoutRequested()) {
			showPendingRow();
		} else {
			requestLayout();
		}
	}

	/** Builds and binds the rows through the layout manager once adapter and manager are set. */
	void rebuild() {
		if (adapter != null && layout != null) {
			layout.c(recycler, new dk(adapter.a()));
		}
	}

	/** Binds one row again; positions without a row are ignored. */
	void rebind(int position) {
		if (adapter != null && position >= 0 && position < recycler.rows.size() && position < adapter.a()) {
			recycler.bind(position);
		}
	}

	boolean vertical() {
		return getOrientation() == VERTICAL;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Rows are counted again on layout, as the real list does, for data changed without c().
		if (adapter != null && layout != null && recycler.rows.size() != adapter.a()) {
			rebuild();
		}
		// Rows take their full size along the list; the list itself keeps the size it is given.
		int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		if (vertical()) {
			super.onMeasure(widthMeasureSpec, free);
			setMeasuredDimension(getMeasuredWidth(), resolveSize(getMeasuredHeight(), heightMeasureSpec));
		} else {
			super.onMeasure(free, heightMeasureSpec);
			setMeasuredDimension(resolveSize(getMeasuredWidth(), widthMeasureSpec), getMeasuredHeight());
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pendingRow >= 0) {
			showPendingRow();
		}
	}

	void showPendingRow() {
		View row = getChildAt(pendingRow);
		pendingRow = -1;
		if (row != null) {
			scrollClamped(vertical() ? row.getTop() : row.getLeft());
		}
	}

	/** Scrolls to this offset, kept between the start and the end of the rows. */
	void scrollClamped(int offset) {
		int max = 0;
		if (getChildCount() > 0) {
			View last = getChildAt(getChildCount() - 1);
			max = vertical() ? last.getBottom() + getPaddingBottom() - getHeight()
					: last.getRight() + getPaddingRight() - getWidth();
		}
		offset = Math.max(0, Math.min(offset, max));
		if (vertical()) {
			scrollTo(0, offset);
		} else {
			scrollTo(offset, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			lastX = event.getX();
			lastY = event.getY();
			dragging = false;
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float moved = vertical() ? event.getY() - lastY : event.getX() - lastX;
			dragging = Math.abs(moved) > touchSlop;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Dragging the finger up or left shows the rows further on.
			if (vertical()) {
				scrollClamped(getScrollY() + (int) (lastY - event.getY()));
			} else {
				scrollClamped(getScrollX() + (int) (lastX - event.getX()));
			}
			lastX = event.getX();
			lastY = event.getY();
			break;
		default:
			dragging = false;
		}
		return true;
	}
}
