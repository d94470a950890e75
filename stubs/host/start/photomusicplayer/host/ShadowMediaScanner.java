/*
 * Stand-in for the Android host's media scanner: under Robolectric MediaScannerConnection.scanFile
 * only records paths. This shadow adds each existing file to the media store stand-in as an audio
 * row (title from the file name, size, duration where the JDK can read it), lets ShadowMediaPlayer
 * play it, then calls the completion callback. Registered in robolectric.properties.
 */
package start.photomusicplayer.host;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner {

	@Implementation
	protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
			MediaScannerConnection.OnScanCompletedListener callback) {
		for (String path : paths) {
			File file = new File(path);
			Uri uri = null;
			if (file.isFile()) {
				String name = file.getName();
				int dot = name.lastIndexOf('.');
				uri = HostMedia.insertAudio(file, dot > 0 ? name.substring(0, dot) : name, "", "",
						HostMedia.durationOf(file));
			}
			if (callback != null) {
				callback.onScanCompleted(path, uri);
			}
		}
	}
}
