/*
 * Opens PlayerSettingThemActivity from the fragment's context when the theme button of a
 * ThemeTwoPlayFragment is tapped. PlayerActivity rebuilds its theme in onRestart when the user
 * returns.
 */
package start.photomusicplayer.theme;

import android.content.Intent;
import android.view.View;

import start.photomusicplayer.settings.PlayerSettingThemActivity;

class SettingsClickListener implements View.OnClickListener {
	final ThemeTwoPlayFragment fragment;

	SettingsClickListener(ThemeTwoPlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.fragment.context,
				PlayerSettingThemActivity.class);
		this.fragment.context.startActivity(intent);
	}
}
