package start.photomusicplayer.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.util.ActivityTracker;
import start.photomusicplayer.util.SongStore;
import start.photomusicplayer.view.RadarView;

/**
 * Scan screen: walks the storage for audio files with a radar, then shows how many songs are new.
 */
public class PlayerSettingScanActivity extends android.support.v7.a.q {
	public static boolean isScanning;
	public static boolean scanFinished;
	public static int newSongCount;

	String[] extensions = { ".mp3", ".wav", ".ogg", ".flac", ".aac", ".m4a", ".wma", ".ape" };
	SongStore songDao;
	List songList;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	ScanResultHandler resultHandler = new ScanResultHandler(this);
	ScanPollHandler pollHandler = new ScanPollHandler(this);
	MediaScanTask scanTask;
	RadarView scanView;
	TextView statusText;
	Button scanButton;
	AppCompatCheckBox optionCheckBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_scan);
		h().b();
		// Each screen starts with no scan running or finished and no new songs.
		isScanning = false;
		scanFinished = false;
		newSongCount = 0;
		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		editor = prefs.edit();
		songDao = new SongStore(this);
		// The songs before the scan; ScanResultHandler counts the new ones against them.
		songList = songDao.querySongs(0, "", "");
		scanView = (RadarView) findViewById(R.id.set_scan_radar);
		statusText = (TextView) findViewById(R.id.set_scan_status);
		scanButton = (Button) findViewById(R.id.set_scan_button);
		optionCheckBox = (AppCompatCheckBox) findViewById(R.id.set_scan_option_cb);
		optionCheckBox.setChecked(prefs.getBoolean("O60", true));
		scanButton.setOnClickListener(new ScanButtonClickListener(this));
		findViewById(R.id.set_scan_option).setOnClickListener(new ScanToggleClickListener(this));
		findViewById(R.id.set_scan_back).setOnClickListener(new ScanBackClickListener(this));
		ActivityTracker.track(this);
	}

	/**
	 * Starts the walk and the radar; eight points appear on it, one each 500 ms.
	 */
	void startScan() {
		isScanning = true;
		scanView.setSearching(true);
		scanTask = new MediaScanTask(this);
		// doInBackground casts its parameters to Void[].
		scanTask.execute(new Void[0]);
		for (int i = 0; i < 8; i++) {
			pollHandler.sendEmptyMessageDelayed(i, (i + 1) * 500);
		}
	}

	/**
	 * Cancels the walk and the radar. Back calls it also when no scan was started.
	 */
	void stopScan() {
		if (scanTask != null) {
			scanTask.cancel(true);
		}
		pollHandler.removeCallbacksAndMessages(null);
		isScanning = false;
		scanView.setSearching(false);
	}
}
