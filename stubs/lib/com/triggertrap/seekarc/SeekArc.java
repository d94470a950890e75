// Stand-in for SeekArc in the shrunk build of the SeekArc library (com.triggertrap:seekarc).
package com.triggertrap.seekarc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A circular slider from 0 to 100, starting at the top and running clockwise. A touch sets the
 * progress by its angle around the centre.
 */
public class SeekArc extends View {

	static final int MAX = 100;

	int progress;
	f listener;
	final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	final RectF arcRect = new RectF();

	public SeekArc(Context context, AttributeSet attrs) {
		super(context, attrs);
		float stroke = 4 * context.getResources().getDisplayMetrics().density;
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(stroke);
		arcPaint.setColor(Color.GRAY);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(stroke);
		progressPaint.setColor(Color.CYAN);
	}

	public void setProgressColor(int color) {
		progressPaint.setColor(color);
		invalidate();
	}

	public void setProgress(int value) {
		update(value, false);
	}

	public int getProgress() {
		return progress;
	}

	public void setOnSeekArcChangeListener(f value) {
		listener = value;
	}

	/** Sets the progress, kept within 0..100, and tells the listener. */
	void update(int value, boolean fromUser) {
		progress = Math.max(0, Math.min(value, MAX));
		if (listener != null) {
			listener.a(this, progress, fromUser);
		}
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// A centred square, inset by the stroke so the arc is not cut.
		float inset = arcPaint.getStrokeWidth();
		float radius = Math.min(w, h) / 2f - inset;
		arcRect.set(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawArc(arcRect, -90, 360, false, arcPaint);
		canvas.drawArc(arcRect, -90, progress * 360f / MAX, false, progressPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (listener != null) {
				listener.a(this);
			}
			updateOnTouch(event);
			break;
		case MotionEvent.ACTION_MOVE:
			updateOnTouch(event);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (listener != null) {
				listener.b(this);
			}
			break;
		default:
		}
		return true;
	}

	/** Progress from the touch angle: 0 at the top, growing clockwise. */
	void updateOnTouch(MotionEvent event) {
		double dx = event.getX() - getWidth() / 2.0;
		double dy = event.getY() - getHeight() / 2.0;
		double angle = Math.toDegrees(Math.atan2(dx, -dy));
		if (angle < 0) {
			angle += 360;
		}
		update((int) Math.round(angle * MAX / 360), true);
	}
}
