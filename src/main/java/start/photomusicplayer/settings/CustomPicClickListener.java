/*
 * When the custom-picture checkbox is on, a click turns it off, re-enables the fade skin and
 * reapplies the background. When it is off, the click only launches ImageGridActivity with the
 * activity's pickImageRequestCode. In that case the checkbox and preferences are left as they are.
 */
package start.photomusicplayer.settings;

import android.content.Intent;
import android.view.View;

import start.photomusicplayer.imagepicker.ui.ImageGridActivity;

class CustomPicClickListener implements View.OnClickListener {
	final PlayerSettingActivity activity;
	
	CustomPicClickListener(PlayerSettingActivity playersettingactivity) {
		activity=playersettingactivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.customPicCheckBox.isChecked()) {
			// Toggling a checked box always clears it, so "skinpiccustomopen" is stored as false.
			activity.customPicCheckBox.toggle();

			activity.editor.putBoolean(
					"skinpiccustomopen", activity.customPicCheckBox.isChecked());
			activity.editor.putBoolean("skinfade", true);
			activity.editor.commit();
			activity.fadeCheckBox.setChecked(true);
			activity.backgroundAnimator.applySkin();
		} else {
			activity.startActivityForResult(new Intent(activity,
					ImageGridActivity.class), activity.pickImageRequestCode);

		}
	}
}
