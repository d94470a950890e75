/*
 * Finish control of the settings screen: it closes this activity and then calls
 * ActivityTracker.finishAll.
 */
package start.photomusicplayer.settings;

import android.view.View;

import start.photomusicplayer.util.ActivityTracker;

class SettingsFinishClickListener implements View.OnClickListener {
	final PlayerSettingActivity activity;
	
	SettingsFinishClickListener(PlayerSettingActivity playersettingactivity) {
		activity=playersettingactivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
		ActivityTracker.finishAll();
	}
}
