/*
 * Main-thread handler that advances the scan animation. Each message with what below 8 calls
 * scanView.nextScan unless the static scanFinished flag is set; a message with what of 8 or higher
 * is ignored.
 */
package start.photomusicplayer.settings;

import android.os.Handler;
import android.os.Message;

class ScanPollHandler extends Handler {
	final PlayerSettingScanActivity activity;

	ScanPollHandler(PlayerSettingScanActivity playersettingscanactivity) {
		super();
		activity=playersettingscanactivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what < 8&& !PlayerSettingScanActivity.scanFinished) {
			activity.scanView.nextScan();
		}
	}
}
