/*
 * A single button with three roles, chosen from PlayerSettingScanActivity's static flags. After a
 * finished scan it closes this activity and calls ActivityTracker.finishAll; during a scan it
 * stops the scan; otherwise it starts one. The label is switched to name the next action.
 */
package start.photomusicplayer.settings;

import android.view.View;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.util.ActivityTracker;

class ScanButtonClickListener implements View.OnClickListener {
	final PlayerSettingScanActivity activity;

	ScanButtonClickListener(PlayerSettingScanActivity playersettingscanactivity) {
		activity = playersettingscanactivity;
	}

	@Override
	public void onClick(View arg0) {
		// scanFinished is checked first, so once it is set the button only closes, even if
		// isScanning is still true.
		if (PlayerSettingScanActivity.scanFinished) {
			activity.finish();
			ActivityTracker.finishAll();
		} else if (PlayerSettingScanActivity.isScanning) {
			activity.stopScan();
			activity.scanButton.setText(activity
					.getString(R.string.scan_start));
		} else {
			activity.startScan();
			activity.scanButton
					.setText(activity.getString(R.string.scan_stop));
		}
	}
}
