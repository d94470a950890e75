/*
 * Runs when the media player finishes preparing: starts playback, marks it playing, stamps the
 * song's modified date in the media store, notifies the load and start listeners, saves the song
 * id unless the play mode is 6, then hands off to the service.
 */
package start.photomusicplayer.activity;

import android.media.MediaPlayer;
import android.provider.MediaStore;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	final PhotoPlayerService service;

	PreparedListener(PhotoPlayerService service) {
		this.service = service;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		service.player.start();
		PhotoPlayerService.isPlaying = true;
		// Stored before the listeners run, so the lists they load show the song as just played.
		service.mediaValues.put(MediaStore.Audio.Media.DATE_MODIFIED,
				Long.valueOf(System.currentTimeMillis()));
		// A failed media store update is ignored so playback and the callbacks still proceed.
		try {
			service.resolver.update(service.mediaUri, service.mediaValues, "_id="
					+ service.currentSong.getMediaId(), null);
		} catch (Exception e) {
		}
		if (service.songLoadListener != null) {
			service.songLoadListener.onSongLoaded(service.currentSong);
		}
		if (service.songStartListener != null) {
			service.songStartListener.onSongStarted(service.currentSong);
		}
		if (service.playMode != 6) {
			service.editor.putLong("curid", service.currentSong.getMediaId());
			service.editor.commit();
		}
		service.onSongPrepared();
	}
}
