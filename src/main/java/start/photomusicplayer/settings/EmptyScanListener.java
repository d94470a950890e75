/*
 * Scan-completion callback that MediaScanTask passes when rescanning song paths that no longer
 * exist. Its callback body is empty, so completion triggers no further work.
 */
package start.photomusicplayer.settings;

import android.media.MediaScannerConnection;
import android.net.Uri;

class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
	final MediaScanTask task;

	EmptyScanListener(MediaScanTask mediascantask) {
		task = mediascantask;
	}

	@Override
	public void onScanCompleted(String arg0, Uri arg1) {
	}
}
