/*
 * Flips the night skin. Turning it on clears the fade, colour and both picture modes in
 * preferences and checkboxes. Turning it off switches the fade mode back on, so the background
 * still has a source. The preferences are committed before applySkin, which reads them back and
 * either paints black or restarts the fade.
 */
package start.photomusicplayer.settings;

import android.view.View;

class NightSwitchClickListener implements View.OnClickListener {
	final PlayerSettingActivity activity;
	
	NightSwitchClickListener(PlayerSettingActivity playersettingactivity) {
		activity=playersettingactivity;
	}

	@Override
	public void onClick(View v) {
		activity.nightCheckBox.toggle();
		activity.editor.putBoolean("night", activity.nightCheckBox.isChecked());
		if (activity.nightCheckBox.isChecked()) {
			activity.editor.putBoolean("skinfade", false);
			activity.editor.putBoolean("myskincoloropen",
					false);
			activity.editor.putBoolean("skinpicopen", false);
			activity.editor
					.putBoolean("skinpicopen", false);

			activity.editor.putBoolean("skinpiccustomopen", false);

			activity.colorCheckBox.setChecked(false);
			activity.fadeCheckBox.setChecked(false);
			activity.customPicCheckBox.setChecked(false);
			activity.skinPicCheckBox.setChecked(false);
		} else {

			activity.editor.putBoolean("skinfade", true);
			activity.fadeCheckBox.setChecked(true);
		}
		activity.editor.commit();
		activity.backgroundAnimator.applySkin();

	}
}
