/*
 * Handles media player errors by asking the service to recover and then showing a play error
 * toast.
 */
package start.photomusicplayer.activity;

import android.media.MediaPlayer;
import android.widget.Toast;

import java.io.IOException;

import star.musicplayer.photomusicplayer.R;

class ServiceErrorListener implements MediaPlayer.OnErrorListener {
	final PhotoPlayerService service;

	ServiceErrorListener(PhotoPlayerService service) {
		this.service = service;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		try {
			service.recoverFromError();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Toast.makeText(service.getApplicationContext(),
				service.getString(R.string.play_error), Toast.LENGTH_SHORT)
				.show();
		// Returning false tells MediaPlayer the error was not handled, so its completion listener,
		// if any, is also called.
		return false;
	}
}
