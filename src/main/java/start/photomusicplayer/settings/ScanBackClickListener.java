/*
 * Back control of the scan screen: it calls stopScan first, then performs the normal back
 * navigation.
 */
package start.photomusicplayer.settings;

import android.view.View;

class ScanBackClickListener implements View.OnClickListener {
	final PlayerSettingScanActivity activity;

	ScanBackClickListener(PlayerSettingScanActivity playersettingscanactivity) {
		activity = playersettingscanactivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.stopScan();
		activity.onBackPressed();
	}
}
