/*
 * Turns the custom-colour skin on or off and keeps the skin modes mutually exclusive. Switching it
 * on clears the night, fade and both picture flags and their checkboxes; switching it off falls
 * back to the fade mode. The preferences are committed before applySkin runs because applySkin
 * reads them back from SharedPreferences.
 */
package start.photomusicplayer.settings;

import android.view.View;

class ColorSwitchClickListener implements View.OnClickListener {
	final PlayerSettingActivity activity;
	
	ColorSwitchClickListener(PlayerSettingActivity playersettingactivity) {
		activity=playersettingactivity;
	}

	@Override
	public void onClick(View v) {
		activity.colorCheckBox.toggle();
		if (activity.colorCheckBox.isChecked()) {
			// Only the path that switches the colour on changes clickability here.
			activity.colorItem.setClickable(true);

			activity.editor.putBoolean("skinfade", false);
			activity.editor
					.putBoolean("skinpicopen", false);
			activity.editor.putBoolean("night", false);
			activity.editor.putBoolean("skinpiccustomopen",false);
			activity.editor
					.putBoolean("skinpicopen", false);

			activity.nightCheckBox.setChecked(false);
			activity.fadeCheckBox.setChecked(false);
			activity.skinPicCheckBox.setChecked(false);
			activity.customPicCheckBox.setChecked(false);
		} else {
			activity.editor.putBoolean("skinfade", true);
			activity.fadeCheckBox.setChecked(true);
		}
		activity.editor.putBoolean(
				"myskincoloropen", activity.colorCheckBox.isChecked());

		activity.editor.commit();
		activity.backgroundAnimator.applySkin();
	}
}
