/*
 * Starts PlayerSettingThemActivity from the fragment's context whenever the view it is attached to
 * is clicked. The fragment is held only to reach that context at click time.
 */
package start.photomusicplayer.theme;

import android.content.Intent;
import android.view.View;

import start.photomusicplayer.settings.PlayerSettingThemActivity;

class OpenSettingsListener implements View.OnClickListener {

		final PlayerThemeFragment fragment;

		OpenSettingsListener(PlayerThemeFragment playerThemeFragment) {
			fragment = playerThemeFragment;
		}

	@Override
	public void onClick(View arg0) {
		// start setting theme 
		Intent intent = new Intent(fragment.context, PlayerSettingThemActivity.class);
		fragment.context.startActivity(intent);
	}
	
}
