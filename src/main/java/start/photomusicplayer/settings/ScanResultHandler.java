/*
 * Runs after MediaScanTask finishes and shows how many songs the scan added. It queries all songs
 * through songDao, subtracts the size of the list held before the scan, and clamps the result at
 * 0. For example, 120 songs now and 100 before gives 20.
 */
package start.photomusicplayer.settings;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import star.musicplayer.photomusicplayer.R;

class ScanResultHandler extends Handler {
	final PlayerSettingScanActivity activity;
	
	ScanResultHandler(PlayerSettingScanActivity playersettingscanactivity) {
		super();
		activity=playersettingscanactivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		List songlist = activity.songDao.querySongs(0,
				"", "");
		// For a null or empty result, the static newSongCount keeps whatever value it already had.
		if (songlist != null && songlist.size() > 0) {
			PlayerSettingScanActivity.newSongCount = songlist.size()
					- activity.songList.size();
			if (PlayerSettingScanActivity.newSongCount < 0) {
				PlayerSettingScanActivity.newSongCount = 0;
			}
		}
		// The else branch is reached only if newSongCount already held a negative value; it then
		// shows the finish label without a count.
		if (PlayerSettingScanActivity.newSongCount >= 0) {
			activity.statusText.setText(activity
					.getString(R.string.scan_newadd)
					+ " : " + PlayerSettingScanActivity.newSongCount);
			activity.scanButton.setText(activity
					.getString(R.string.scan_finsh));

		} else {
			activity.scanButton.setText(activity
					.getString(R.string.scan_finsh));

		}

	}
}
