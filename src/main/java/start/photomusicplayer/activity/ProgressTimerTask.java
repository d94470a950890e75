/*
 * Timer task that, on each run while a song is playing and a player exists, sends the player's
 * current position in milliseconds to the position listener, if one is set.
 */
package start.photomusicplayer.activity;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
	final PhotoPlayerService service;

	ProgressTimerTask(PhotoPlayerService service) {
		this.service = service;
	}

	@Override
	public void run() {
		if (PhotoPlayerService.isPlaying && service.player != null && service.currentSong != null) {
			if (service.positionListener != null && PhotoPlayerService.isPlaying) {
				service.positionListener.onPositionChanged(service.player
						.getCurrentPosition());
			}
		}
	}
}
