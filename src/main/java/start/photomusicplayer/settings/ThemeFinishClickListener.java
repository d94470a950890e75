/*
 * Closes PlayerSettingThemActivity. A theme choice has already been committed by ThemeViewHolder
 * when its row was clicked.
 */
package start.photomusicplayer.settings;

import android.view.View;

class ThemeFinishClickListener implements View.OnClickListener {
	final PlayerSettingThemActivity activity;
	
	ThemeFinishClickListener(PlayerSettingThemActivity playersettingthemactivity) {
		activity=playersettingthemactivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
