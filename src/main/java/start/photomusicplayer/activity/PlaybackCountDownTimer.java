/*
 * Runs a sleep countdown for the player service: each tick shows the remaining time, formatted by
 * the service's timeFormat, on its timeDisplay, and on finish it stops playback and clears the
 * activity registry.
 */
package start.photomusicplayer.activity;

import android.os.CountDownTimer;

import start.photomusicplayer.util.ActivityRegistry;

class PlaybackCountDownTimer extends CountDownTimer {

	final PhotoPlayerService service;

	PlaybackCountDownTimer(PhotoPlayerService service, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.service = service;
	}

	@Override
	public void onFinish() {
		// Writes false to "cuttimer" and commits it before playback is torn down.
		service.editor.putBoolean("cuttimer", false);
		service.editor.commit();

		if (PhotoPlayerService.isPlaying) {
			service.pause();
			service.clearNotification();
		}
		if (service.player != null) {
			service.player.stop();
			service.player.release();
			// Nulling the field after release keeps later null checks on service.player from
			// reaching a released player.
			service.player = null;
		}
		ActivityRegistry.getInstance().clear();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		service.timeDisplay.showSleepText(service.timeFormat.format(millisUntilFinished));
	}
}
