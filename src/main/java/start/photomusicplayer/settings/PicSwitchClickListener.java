/*
 * Flips the bundled-picture skin. Turning it on clears fade, night, custom picture and colour;
 * turning it off turns fade back on. "skinpicopen" is written last, from the checkbox state, and
 * is then committed and applied through applySkin.
 */
package start.photomusicplayer.settings;

import android.view.View;

class PicSwitchClickListener implements View.OnClickListener {
	final PlayerSettingActivity activity;
	
	PicSwitchClickListener(PlayerSettingActivity playersettingactivity) {
		activity=playersettingactivity;
	}

	@Override
	public void onClick(View v) {
		activity.skinPicCheckBox.toggle();
		if (activity.skinPicCheckBox.isChecked()) {
			activity.editor.putBoolean("skinfade", false);
			// This false is overwritten below before the commit, since the editor keeps only the
			// last value put for each key.
			activity.editor
					.putBoolean("skinpicopen", false);

			activity.editor.putBoolean("night", false);
			activity.editor.putBoolean("skinpiccustomopen",
					false);

			activity.editor.putBoolean("myskincoloropen",
					false);

			activity.nightCheckBox.setChecked(false);
			activity.fadeCheckBox.setChecked(false);
			activity.colorCheckBox.setChecked(false);
			activity.customPicCheckBox.setChecked(false);
		} else {

			activity.editor.putBoolean("skinfade", true);
			activity.fadeCheckBox.setChecked(true);
		}
		activity.editor
				.putBoolean("skinpicopen", activity.skinPicCheckBox.isChecked());

		activity.editor.commit();
		activity.backgroundAnimator.applySkin();
	}
}
