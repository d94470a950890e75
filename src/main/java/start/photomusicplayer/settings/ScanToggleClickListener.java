/*
 * Flips a scan-option checkbox and inverts the stored "O60" flag, whose default is true.
 */
package start.photomusicplayer.settings;

import android.view.View;

class ScanToggleClickListener implements View.OnClickListener {
	final PlayerSettingScanActivity activity;

	ScanToggleClickListener(PlayerSettingScanActivity playersettingscanactivity) {
		activity = playersettingscanactivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.optionCheckBox.toggle();
		// The new value is the inverse of the stored flag, not read from the checkbox, so the two
		// change together only if they already agreed.
		if (activity.prefs.getBoolean("O60", true)) {
			activity.editor.putBoolean("O60", false);
			activity.editor.commit();
		} else {
			activity.editor.putBoolean("O60", true);
			activity.editor.commit();
		}
	}
}
