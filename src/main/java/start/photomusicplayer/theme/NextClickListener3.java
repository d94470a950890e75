package start.photomusicplayer.theme;

import android.view.View;

import java.io.IOException;

 /**
  * Next button of theme 1: skips to the next song and resets the seek bar and start-time label to
  * zero. It does nothing until a service is bound.
  */
 class NextClickListener3 implements View.OnClickListener {

		final PlayerThemeFragment fragment;

		 NextClickListener3(final PlayerThemeFragment themeFragment3) {
	        fragment = themeFragment3;
	    }
		@Override
		public void onClick(View v) {
			try {
				if(fragment.playerService != null) {
					fragment.playerService.next();
					fragment.seekBar.setProgress(0);
					fragment.startTimeView.setText(fragment.timeFormat.format(0));
					
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
