// Stand-in for ViewPager in the shrunk build of the Android support library v4.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Shows one page of its adapter at full size and hides the others; a horizontal swipe moves one
 * page.
 */
public class ViewPager extends ViewGroup {

	bn adapter;
	dg listener;
	int current;
	final ArrayList<Object> keys = new ArrayList<Object>();
	float downX, downY;
	boolean dragging;
	final int touchSlop;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Creates every page through the adapter and shows the first. */
	public void setAdapter(bn value) {
		adapter = value;
		current = 0;
		if (adapter != null) {
			for (int i = 0; i < adapter.a(); i++) {
				keys.add(adapter.a(this, i));
			}
		}
		showCurrent();
	}

	public void setOnPageChangeListener(dg value) {
		listener = value;
	}

	/** Shows this page; a change of page is told to the listener. */
	public void setCurrentItem(int item) {
		if (keys.isEmpty()) {
			return;
		}
		item = Math.max(0, Math.min(item, keys.size() - 1));
		if (item == current) {
			return;
		}
		current = item;
		showCurrent();
		if (listener != null) {
			listener.a(item);
			listener.a(item, 0f, 0);
		}
	}

	/** Only the current page's view is visible. */
	void showCurrent() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			boolean shown = current < keys.size() && adapter.a(child, keys.get(current));
			child.setVisibility(shown ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		int pageWidth = MeasureSpec.makeMeasureSpec(
				Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
		int pageHeight = MeasureSpec.makeMeasureSpec(
				Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(pageWidth, pageHeight);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(),
					b - t - getPaddingBottom());
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
			dragging = false;
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			checkDrag(event);
		}
		return dragging;
	}

	/** A move mostly sideways beyond the touch slop starts a drag. */
	void checkDrag(MotionEvent event) {
		float dx = Math.abs(event.getX() - downX);
		if (!dragging && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
			dragging = true;
			if (listener != null) {
				listener.b(1);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			checkDrag(event);
			break;
		case MotionEvent.ACTION_UP:
			// A swipe to the left shows the next page, to the right the previous one.
			float dx = event.getX() - downX;
			if (dx < -touchSlop) {
				setCurrentItem(current + 1);
			} else if (dx > touchSlop) {
				setCurrentItem(current - 1);
			}
			if (dragging && listener != null) {
				listener.b(0);
			}
			dragging = false;
			break;
		default:
			dragging = false;
		}
		return true;
	}
}
