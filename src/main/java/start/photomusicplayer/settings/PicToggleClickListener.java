package start.photomusicplayer.settings;

import android.view.View;

class PicToggleClickListener implements View.OnClickListener {
	final PlayerSettingPicActivity activity;

	PicToggleClickListener(PlayerSettingPicActivity playerplayerpicactivity) {
		activity = playerplayerpicactivity;
	}

	@Override
	public void onClick(View v) {
		// Reads the box without toggling it, and turns off custom picture, color and night either
		// way.
		activity.editor.putBoolean("skinpicopen", activity.skinPicCheckBox.isChecked());
		activity.editor.putBoolean("skinpiccustomopen", false);

		activity.editor.putBoolean("myskincoloropen", false);
		activity.editor.putBoolean("night", false);
		if (activity.skinPicCheckBox.isChecked()) {
			activity.editor.putBoolean("skinfade", false);
			// 8 is View.GONE, so options hide while picture mode is on; 0, View.VISIBLE, shows
			// them again.
			activity.optionPanel.setVisibility(8);
		}

		else {

			activity.editor.putBoolean("skinfade", true);
			activity.optionPanel.setVisibility(0);
		}
		activity.editor.commit();
	}
}
