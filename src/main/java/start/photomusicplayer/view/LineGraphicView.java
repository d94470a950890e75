package start.photomusicplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a list of values as a line across the view, scaled so that max reaches the top, over a
 * faint grid line at every step.
 */
public class LineGraphicView extends View {

	public List<Double> values = new ArrayList<Double>();
	private int maxValue = 1;
	private int step = 1;
	private LineStyle lineStyle = LineStyle.Curve;
	private Paint paint = new Paint();
	private Path path = new Path();

	public LineGraphicView(Context context) {
		super(context);
	}

	public LineGraphicView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Takes the values to draw (the list itself, so later changes to it show on the next draw),
	 * the value at the top and the grid step.
	 */
	public void setData(List values, int max, int step) {
		this.values = values;
		this.maxValue = max;
		this.step = step;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = getWidth();
		float height = getHeight();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		// grid
		paint.setStrokeWidth(1);
		paint.setColor(0x33ffffff);
		for (int v = 0; v <= maxValue; v += step) {
			float y = height - height * v / maxValue;
			canvas.drawLine(0, y, width, y, paint);
		}
		// Each value sits in the middle of its column: with 5 values, one above each band row.
		float spacing = width / values.size();
		float lastX = 0, lastY = 0;
		path.reset();
		for (int i = 0; i < values.size(); i++) {
			float x = spacing * (i + 0.5f);
			float y = (float) (height - height * values.get(i) / maxValue);
			if (i == 0) {
				path.moveTo(x, y);
			} else if (lineStyle == LineStyle.Curve) {
				// Control points half way between the points give a smooth S between them.
				float midX = (lastX + x) / 2;
				path.cubicTo(midX, lastY, midX, y, x, y);
			} else {
				path.lineTo(x, y);
			}
			lastX = x;
			lastY = y;
		}
		paint.setStrokeWidth(4);
		paint.setColor(0xfffe8023);
		canvas.drawPath(path, paint);
	}
}
