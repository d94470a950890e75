// Stand-in for VerticalSeekBar in the shrunk build of the android-verticalseekbar library (h6ah4i).
package com.h6ah4i.android.widget.verticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar drawn upright: the minimum at the bottom, the maximum at the top. A touch sets the
 * progress along the vertical axis.
 */
public class VerticalSeekBar extends SeekBar {

	OnSeekBarChangeListener listener;
	/** True while a touch moves the thumb, so changes are reported as from the user. */
	boolean tracking;

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnSeekBarChangeListener(new ChangeForwarder(this));
	}

	@Override
	public void setOnSeekBarChangeListener(OnSeekBarChangeListener value) {
		listener = value;
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		// The thumb is placed along the long side, which the bar sees as its width.
		onSizeChanged(getWidth(), getHeight(), 0, 0);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.rotate(-90);
		canvas.translate(-getHeight(), 0);
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			tracking = true;
			setPressed(true);
			if (listener != null) {
				listener.onStartTrackingTouch(this);
			}
			trackTouch(event);
			break;
		case MotionEvent.ACTION_MOVE:
			trackTouch(event);
			break;
		case MotionEvent.ACTION_UP:
			trackTouch(event);
			stopTracking();
			break;
		case MotionEvent.ACTION_CANCEL:
			stopTracking();
			break;
		default:
		}
		return true;
	}

	/** Progress from the touch height: the bottom is the minimum, the top the maximum. */
	void trackTouch(MotionEvent event) {
		int length = getHeight() - getPaddingLeft() - getPaddingRight();
		float y = getHeight() - getPaddingLeft() - event.getY();
		float scale = length > 0 ? Math.max(0f, Math.min(1f, y / length)) : 0f;
		setProgress(getMin() + Math.round(scale * (getMax() - getMin())));
	}

	void stopTracking() {
		if (listener != null) {
			listener.onStopTrackingTouch(this);
		}
		setPressed(false);
		tracking = false;
	}

	/** Hands the bar's changes on to the listener set on it. */
	static class ChangeForwarder implements OnSeekBarChangeListener {

		final VerticalSeekBar bar;

		ChangeForwarder(VerticalSeekBar bar) {
			this.bar = bar;
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if (bar.listener != null) {
				bar.listener.onProgressChanged(bar, progress, fromUser || bar.tracking);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			if (bar.listener != null) {
				bar.listener.onStartTrackingTouch(bar);
			}
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			if (bar.listener != null) {
				bar.listener.onStopTrackingTouch(bar);
			}
		}
	}
}
