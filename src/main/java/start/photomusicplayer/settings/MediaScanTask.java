/*
 * Searches external storage for audio files in the background, run from PlayerSettingScanActivity.
 * scanDirectory walks the tree depth first. It hands the media scanner each file whose lower-cased
 * name ends with one of activity.extensions and that songDao does not already contain, and it
 * reports every matching file and every finished directory as progress. doScan then rescans songs
 * in the activity's list whose files are gone. The raw AsyncTask overrides only cast their
 * arguments and forward to the typed helpers.
 */
package start.photomusicplayer.settings;

import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.activity.SongInfo;

class MediaScanTask extends AsyncTask {
	final PlayerSettingScanActivity activity;

	MediaScanTask(PlayerSettingScanActivity playersettingscanactivity) {
		super();
		activity = playersettingscanactivity;
	}

	/**
	 * Returns quietly for a null, non-directory or unreadable input; listFiles returns null when
	 * the directory cannot be read.
	 */
	private void scanDirectory(File f_Dir) {
		if (f_Dir == null) {
			return;
		}
		if (!f_Dir.isDirectory()) {
			return;
		}
		File[] f_Files = f_Dir.listFiles();
		if (f_Files == null) {
			return;
		}
		for (int i = 0; i < f_Files.length; i++) {
			if (f_Files[i].isDirectory()) {
				// Recursing first means a directory's own path is reported only after everything
				// inside it.
				scanDirectory(f_Files[i]);

				publishProgress(new String[] { f_Files[i].getAbsolutePath() });
			} else {
				for (String suffix : activity.extensions) {
					// File names are lower-cased but the suffixes are not, so entries in
					// extensions must be lower case to match. For example, "SONG.MP3" matches
					// ".mp3".
					if (f_Files[i].getName().toLowerCase().endsWith(suffix)) {
						if (!activity.songDao.containsPath(f_Files[i]
								.getAbsolutePath())) {

							MediaScannerConnection.scanFile(activity,
									new String[] { f_Files[i]
											.getAbsolutePath() }, null,
									new EmptyFileDeleter(this));
						}
						// Reported whether or not the file was already known, so the status line
						// passes through every match.
						publishProgress(new String[] { f_Files[i].getAbsolutePath() });
					}
				}
			}
		}
	}

	protected Boolean doScan(Void... params) {
		// Cancellation is checked only once, before the walk starts. For a cancelled task,
		// AsyncTask calls onCancelled instead of onPostExecute, so this null never reaches
		// handleResult.
		if (isCancelled()) {
			return null;
		}
		scanDirectory(new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath()));
		if (activity.songList != null && activity.songList.size() > 0) {
			for (int i = 0; i < activity.songList.size(); i++) {
				// Each song's path is checked, and paths that no longer exist are rescanned.
				if (!new File(
						((SongInfo) activity.songList.get(i)).getPath())
						.exists()) {
					MediaScannerConnection
							.scanFile(
									activity,
									new String[] { ((SongInfo) activity.songList
											.get(i)).getPath() },
									null,
									new EmptyScanListener(this));
				}
			}
		}
		return true;
	}

	protected void handleResult(Boolean result) {
		// Calls AsyncTask's own onPostExecute rather than the override below, so there is no loop.
		super.onPostExecute(result);
		// ScanResultHandler runs 1500 ms later and counts the songs at that point.
		activity.resultHandler.sendEmptyMessageDelayed(0, 1500);
		PlayerSettingScanActivity.scanFinished = true;
		activity.scanView.setSearching(false);
	}

	protected void handleProgress(String[] progress) {
		super.onProgressUpdate(progress);
		if (!isCancelled()) {
			activity.statusText
					.setText(activity
							.getString(R.string.scan_scnning)
							+ "：" + progress[0]);
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return doScan((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((Boolean) result);
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		// publishProgress receives the String[] itself as its varargs array, so this cast to
		// String[] holds.
		handleProgress((String[]) values);
	}

}
