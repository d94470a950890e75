/*
 * Opens PlayerSettingPicActivity for choosing a bundled skin picture, but only while the
 * picture-skin checkbox is checked; otherwise the click does nothing.
 */
package start.photomusicplayer.settings;

import android.content.Intent;
import android.view.View;

class PicActivityClickListener implements View.OnClickListener {
	final PlayerSettingActivity activity;
	
	PicActivityClickListener(PlayerSettingActivity playersettingactivity) {
		activity=playersettingactivity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.skinPicCheckBox.isChecked())
			activity.startActivity(new Intent(activity,
					PlayerSettingPicActivity.class));
	}
}
