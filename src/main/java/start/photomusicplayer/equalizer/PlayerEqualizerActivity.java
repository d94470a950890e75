/*
 * Hosts the equalizer screen. onCreate registers the activity, reads preferences, and builds the
 * preset panel and the effect controller. It then binds the player service, whose connection
 * finishes the effect setup, sets the switch and background from "eqoff", and sets up the music
 * volume bar with a receiver that tracks system volume changes. onDestroy unregisters that
 * receiver and unbinds the service.
 */
package start.photomusicplayer.equalizer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.activity.PhotoPlayerService;
import start.photomusicplayer.util.ActivityTracker;
import start.photomusicplayer.util.ActivityRegistry;

public class PlayerEqualizerActivity extends android.support.v7.a.q {

	String tag = "EqualizerActivity";
	PhotoPlayerService service;
	int savedIndex;
	SharedPreferences prefs;
	PresetPanel panel;
	EqualizerController controller;
	boolean eqEnabled;
	SharedPreferences.Editor editor;
	SwitchCompat eqSwitch;
	AudioManager audioManager;
	SeekBar volumeBar;
	VolumeChangeReceiver volumeReceiver;
	TextView volumeText;
	int maxVolume, currentVolume;
	ImageView background;
	/**
	 * Created with the instance, so the same connection object is passed to both bindService and
	 * unbindService.
	 */
	private ServiceConnection serviceConnection = new EqualizerServiceConnection(this);
		
	void setupVolumeControls() { 
		audioManager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
		volumeBar=(SeekBar) findViewById(R.id.eq_volume);
		volumeText=(TextView)findViewById(R.id.eq_volume_tv);
		maxVolume=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		volumeBar.setMax(maxVolume);
		currentVolume=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumeBar.setProgress(currentVolume);
		// Shown as a whole percent, e.g. volume 7 of max 15 gives 700 / 15 = 46 %.
		volumeText.setText(String.valueOf(((currentVolume*100)/maxVolume))+" %");
		volumeReceiver=new VolumeChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Listens for the system volume-changed broadcast, so the bar follows volume keys and
        // other changes.
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, filter);
		volumeBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
	}

	@Override
	public void onBackPressed() {
		// Back first closes the preset panel if it is showing; only a second back leaves the
		// screen.
		if (panel.view.getVisibility() == View.VISIBLE) {
			panel.view.setVisibility(View.GONE);
		} else {		
			super.onBackPressed();
			ActivityTracker.untrack();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources res = super.getResources();
		// Resets the resources to a default Configuration before the layout is inflated, so the
		// layout is built from those defaults rather than the device's settings.
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		res.updateConfiguration(configuration, res.getDisplayMetrics());
		setContentView(R.layout.activity_equalizer);
		h().b();
		ActivityRegistry.getInstance().addActivity(this);
		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		savedIndex = prefs.getInt("index", 0);
		panel = new PresetPanel(this, prefs);
		controller = new EqualizerController(this, prefs);
		// Binding is asynchronous; the service and the effect setup arrive later through
		// EqualizerServiceConnection, after the rest of onCreate has run.
		bindService(new Intent(this, PhotoPlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
		eqEnabled = prefs.getBoolean("eqoff", true);
		editor = prefs.edit();
		this.background = (ImageView) findViewById(R.id.eq_bg);
		this.eqSwitch = (SwitchCompat) findViewById(R.id.eq_title_switch);
		this.eqEnabled = prefs.getBoolean("eqoff", true);
		this.eqSwitch.setChecked(eqEnabled);
		// The background is hidden while effects are on and shown while they are off, matching
		// EqualizerSwitchListener.
		if (this.eqSwitch.isChecked()) {
			this.background.setVisibility(View.GONE);
		} else {
			this.background.setVisibility(View.VISIBLE);
		}
		eqSwitch.setOnClickListener(new EqualizerSwitchListener(this));
		setupVolumeControls();
		ActivityTracker.track(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in setupVolumeControls, as unbinding pairs with the bind in
		// onCreate.
		unregisterReceiver(volumeReceiver);
		unbindService(this.serviceConnection);		
	}

	@Override
	protected void onPause() {
		super.onPause();		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}	
}
