/*
 * Only the start callback acts: it stores the starting animator in its AnimationHandler's owner.
 * End, cancel and repeat do nothing, so that reference stays set after the fade ends.
 */
package start.photomusicplayer.settings;

import android.animation.Animator;

/**
 * Keeps the running fade in owner.animator, so applySkin can cancel it.
 */
class ColorAnimatorListener implements Animator.AnimatorListener {
	final AnimationHandler handler;

	ColorAnimatorListener(AnimationHandler animationhandler) {
		handler = animationhandler;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		handler.owner.animator = animation;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
