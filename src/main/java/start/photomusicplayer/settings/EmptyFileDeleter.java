/*
 * Scan-completion callback that MediaScanTask uses for newly found audio files. Once the media
 * scanner reports a path, a file of zero length at that path is deleted from disk.
 */
package start.photomusicplayer.settings;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

class EmptyFileDeleter implements MediaScannerConnection.OnScanCompletedListener {
	final MediaScanTask task;
	
	EmptyFileDeleter(MediaScanTask mediascantask) {
		task=mediascantask;
	}

	@Override
	public void onScanCompleted(String arg0, Uri arg1) {
		// File.length() also returns 0 for a missing file; delete() then just returns false.
		if (new File(arg0).length() <=0) {
			new File(arg0).delete();//如果文件为0，则删除
		}
	}
}
