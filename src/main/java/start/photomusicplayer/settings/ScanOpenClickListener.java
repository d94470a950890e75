/*
 * Opens PlayerSettingScanActivity from the settings screen on every click, with no checkbox
 * condition.
 */
package start.photomusicplayer.settings;

import android.content.Intent;
import android.view.View;

class ScanOpenClickListener implements View.OnClickListener {
	final PlayerSettingActivity activity;
	
	ScanOpenClickListener(PlayerSettingActivity playersettingactivity) {
		activity=playersettingactivity;
	}

	@Override
	public void onClick(View arg0) {
			activity.startActivity(new Intent(activity,
					PlayerSettingScanActivity.class));
	}
}
