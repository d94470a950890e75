/*
 * Flips the colour-fade skin. Turning it on clears the night, colour and both picture modes in
 * preferences and checkboxes. Turning it off changes only "skinfade", so applySkin uses whichever
 * source flag is still set, and the running fade loop stops at its next message. The commit comes
 * before applySkin because applySkin reads the stored values.
 */
package start.photomusicplayer.settings;

import android.view.View;

class FadeSwitchClickListener implements View.OnClickListener {
	final PlayerSettingActivity activity;
	
	FadeSwitchClickListener(PlayerSettingActivity playersettingactivity) {
		activity=playersettingactivity;
	}

	@Override
	public void onClick(View v) {
		activity.fadeCheckBox.toggle();
		activity.editor.putBoolean("skinfade", activity.fadeCheckBox.isChecked());
		if (activity.fadeCheckBox.isChecked()) {

			activity.editor.putBoolean("night", false);
			activity.editor.putBoolean("myskincoloropen",
					false);
			activity.editor.putBoolean("skinpicopen", false);
			activity.editor
					.putBoolean("skinpiccustomopen", false);

			activity.editor
					.putBoolean("skinpicopen", false);

			activity.colorCheckBox.setChecked(false);
			activity.nightCheckBox.setChecked(false);
			activity.customPicCheckBox.setChecked(false);
			activity.skinPicCheckBox.setChecked(false);
		}
		activity.editor.commit();
		activity.backgroundAnimator.applySkin();
	}
}
