/*
 * Toggles playback from the play button. The service's static isPlaying flag decides between
 * pausing and playing, and the button image is swapped to show the action now available.
 */
package start.photomusicplayer.theme;

import android.view.View;

import java.io.IOException;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.activity.PhotoPlayerService;

class PlayPauseClickListener3 implements View.OnClickListener {

		final PlayerThemeFragment fragment;

	 PlayPauseClickListener3(final PlayerThemeFragment themeFragment3) {
	        fragment = themeFragment3;
	    }
	 
	@Override
	public void onClick(View v) {
		
		// Pausing shows the play image and playing shows the pause image, so the image always
		// offers the opposite action.
		if(PhotoPlayerService.isPlaying) {
			fragment.playButton.setBackgroundResource(R.drawable.play_btn_play);
        	fragment.playerService.pause();
		}else{
			fragment.playButton.setBackgroundResource(R.drawable.play_btn_pause);
        	try {
        		// An existing media player is resumed. Otherwise playback starts at currentPosition
        		// only when the playlist is non-empty.
        		if(fragment.playerService != null){
        			if(fragment.playerService.player != null){
        				fragment.playerService.play(PhotoPlayerService.currentPosition);
        			}else if(fragment.playerService.getPlaylist().size() > 0){
        				fragment.playerService.play(PhotoPlayerService.currentPosition);
        			}
        		}
			} catch (IOException e) {
				// An IOException from play is only printed, and the button keeps the pause image
				// set before the try.
				e.printStackTrace();
			}

		}
		
	}

}
