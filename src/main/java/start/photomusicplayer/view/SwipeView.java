package start.photomusicplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A text bar that calls its ActionCallback when a finger is drawn across more than half its
 * width, in either direction.
 */
public class SwipeView extends TextView {

	private ActionCallback callback;

	private float downX;

	public SwipeView(Context context) {
		super(context);
	}

	public SwipeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setActionCallback(ActionCallback callback) {
		this.callback = callback;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The press is kept so the lift can be measured against it.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (Math.abs(event.getX() - downX) > getWidth() / 2) {
				callback.perform();
			}
		}
		return true;
	}
}
