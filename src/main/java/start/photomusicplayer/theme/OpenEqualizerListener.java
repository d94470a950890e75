/*
 * Starts PlayerEqualizerActivity from the fragment's context whenever the view it is attached to
 * is clicked. The fragment is held only to reach that context at click time.
 */
package start.photomusicplayer.theme;

import android.content.Intent;
import android.view.View;

import start.photomusicplayer.equalizer.PlayerEqualizerActivity;

class OpenEqualizerListener implements View.OnClickListener {

		final PlayerThemeFragment fragment;
	 OpenEqualizerListener(final PlayerThemeFragment themeFragment) {
	        fragment = themeFragment;
	    }
	 
	@Override
	public void onClick(View arg0) {
		// open the equalizer
		Intent intent = new Intent(fragment.context, PlayerEqualizerActivity.class);
		fragment.context.startActivity(intent);
	}
	
}
