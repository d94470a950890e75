/*
 * Toggles playback for a ThemeTwoPlayFragment using the service's static isPlaying flag. While
 * playing it pauses; otherwise it resumes the loaded song or starts the playlist at
 * currentPosition.
 */
package start.photomusicplayer.theme;

import android.view.View;

import java.io.IOException;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.activity.PhotoPlayerService;

class PlayPauseClickListener implements View.OnClickListener {
	final ThemeTwoPlayFragment fragment;

	PlayPauseClickListener(ThemeTwoPlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {

		if (PhotoPlayerService.isPlaying) {
			this.fragment.playButton.setBackgroundResource(R.drawable.play_btn_play);
			this.fragment.playerService.pause();

		} else {
			// The pause icon is set before any play call, so it shows even when no service is
			// bound or the playlist is empty.
			this.fragment.playButton.setBackgroundResource(R.drawable.play_btn_pause);
			try {
				if (this.fragment.playerService != null) {
					if (this.fragment.playerService.currentSong != null) {
						this.fragment.playerService.play(PhotoPlayerService.currentPosition);
					} else if (this.fragment.playerService.getPlaylist().size() > 0) {

						this.fragment.playerService.startPlay(PhotoPlayerService.currentPosition);
					}

				}

			} catch (IOException ex) {
				ex.printStackTrace();
			}

		}

	}
}
