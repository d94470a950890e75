/*
 * Drives the colour-fade cycle of BackgroundColorAnimator. Each message starts a 2000 ms ARGB
 * animation of the image view's background from one palette colour to another, and queues the next
 * message 4000 ms later. The loop keeps itself going only while the owner's lastFadeState is true.
 */
package start.photomusicplayer.settings;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Message;
import android.view.animation.DecelerateInterpolator;

class AnimationHandler extends Handler {
	final BackgroundColorAnimator owner;
	
	AnimationHandler(BackgroundColorAnimator backgroundcoloranimator) {
		super();
		owner=backgroundcoloranimator;
	}

	@Override
	@TargetApi(18)
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (owner.lastFadeState) {
			// Rescheduling happens before the animation is built, which keeps the chain going.
			// When lastFadeState is false, no new message is queued and the loop ends here.
			owner.handler.sendEmptyMessageDelayed(0, 4000);
			ObjectAnimator animator = ObjectAnimator.ofInt(owner.imageView,
					"backgroundColor", owner.colors[owner.currentIndex],
					owner.colors[owner.nextIndex]);

					animator.setInterpolator(new DecelerateInterpolator());
										animator.setEvaluator(new ArgbEvaluator());
					animator.setDuration(2000);

					animator.addListener(new ColorAnimatorListener(
							AnimationHandler.this));

					animator.start();
					// currentIndex advances so that the next fade starts from the colour this one
					// ends on.
					owner.currentIndex = owner.nextIndex;

					// Math.random()*5.0 lies in [0,5) and the cast truncates it, giving 0 to 4,
					// one value for each colors entry. For example, 0.73 gives 3.65, which is
					// index 3, yellow.
					owner.nextIndex = (int) (Math.random() * 5.0);
		}
	}
}
