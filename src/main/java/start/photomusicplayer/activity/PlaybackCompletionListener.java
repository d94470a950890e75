/*
 * Moves playback on to the next track by calling the service's playNext each time a MediaPlayer
 * reports that it has finished playing.
 */
package start.photomusicplayer.activity;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	final PhotoPlayerService service;

	PlaybackCompletionListener(PhotoPlayerService service) {
		this.service = service;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		service.playNext();
	}
}
