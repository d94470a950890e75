/*
 * Handles the save-preset dialog's cancel button by doing nothing itself, so no preset is stored.
 */
package start.photomusicplayer.equalizer;

import android.content.DialogInterface;

class CancelPresetClickListener implements DialogInterface.OnClickListener {
	final EqualizerController controller;

	CancelPresetClickListener(EqualizerController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
