package start.photomusicplayer.activity;

import android.os.CountDownTimer;

import start.photomusicplayer.util.CacheRegistry;

/**
 * Countdown that ends playback and releases the player when it runs out, showing the remaining
 * time on each tick.
 */
class PlaybackCountDownTimer extends CountDownTimer {

	final PhotoPlayerService service;

	PlaybackCountDownTimer(PhotoPlayerService service, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.service = service;
	}

	@Override
	public void onFinish() {
		// The "cuttimer" flag is cleared before teardown, so it reads false even if a later step
		// throws.
		service.editor.putBoolean("cuttimer", false);
		service.editor.commit();

		if (service.playing) {
			service.stopPlayback();
			service.clearNotification();
		}
		if (service.mediaPlayer != null) {
			service.mediaPlayer.stop();
			service.mediaPlayer.release();
			// Nulled after release so later null checks see that no player exists.
			service.mediaPlayer = null;
		}
		CacheRegistry.getInstance().clear();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		service.timeDisplay.setTimeText(service.timeFormat.format(millisUntilFinished));
	}
}
