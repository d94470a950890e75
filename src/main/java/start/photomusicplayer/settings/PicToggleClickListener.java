/*
 * Stores the picture-skin choice made inside PlayerSettingPicActivity. "skinpicopen" follows the
 * checkbox as it stands at click time, the custom-picture, colour and night modes are always
 * cleared, and fade is set to the opposite of the picture flag. It only commits the preferences
 * and does not call applySkin.
 */
package start.photomusicplayer.settings;

import android.view.View;

class PicToggleClickListener implements View.OnClickListener {
	final PlayerSettingPicActivity activity;

	PicToggleClickListener(PlayerSettingPicActivity playersettingpicactivity) {
		activity = playersettingpicactivity;
	}

	@Override
	public void onClick(View v) {
		// The checkbox is read here, not toggled.
		activity.editor.putBoolean("skinpicopen", activity.skinPicCheckBox.isChecked());
		activity.editor.putBoolean("skinpiccustomopen", false);

		activity.editor.putBoolean("myskincoloropen", false);
		activity.editor.putBoolean("night", false);
		if (activity.skinPicCheckBox.isChecked()) {
			activity.editor.putBoolean("skinfade", false);
			// The options hide while picture mode is on and show again when it is off.
			activity.optionPanel.setVisibility(View.GONE);
		}

		else {

			activity.editor.putBoolean("skinfade", true);
			activity.optionPanel.setVisibility(View.VISIBLE);
		}
		activity.editor.commit();
	}
}
