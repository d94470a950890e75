/*
 * Hosts the player screen. It picks one of three theme fragments from the "skinpicindex"
 * preference, shows its root view, and starts PhotoPlayerService so the theme and CurrentListPanel
 * can be connected to it. Binding happens in onStart and unbinding in onStop;
 * PlayerServiceConnection fills playerService and wires the theme once the service is up. The
 * activity also receives the service's position, song-load and option callbacks and forwards them
 * to the current theme and panel.
 */
package start.photomusicplayer.theme;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.util.SongStore;
import start.photomusicplayer.util.ActivityRegistry;
import start.photomusicplayer.activity.OptionSelectListener;
import start.photomusicplayer.activity.PhotoPlayerService;
import start.photomusicplayer.activity.PositionListener;
import start.photomusicplayer.activity.SongInfo;
import start.photomusicplayer.activity.SongLoadListener;
import start.photomusicplayer.settings.BackgroundColorAnimator;

public class PlayerActivity extends android.support.v7.a.q implements SongLoadListener, OptionSelectListener, PositionListener {
	
	SongInfo currentTrack;				
	PlayerTheme themeFragment;			
	View themeView;						
	int skinIndex;						
	Intent serviceIntent;				
	PhotoPlayerService playerService;   
	SongStore songStore;  			
	SharedPreferences prefs;			
	SharedPreferences.Editor prefsEditor;
	BackgroundColorAnimator backgroundAnimator;
	CurrentListPanel playlistPanel;

	
	String tag = "PlayerActivity";

	
	private ServiceConnection serviceConnection = new PlayerServiceConnection(this);


	ImageView backButton;

	@Override
	public void onPositionChanged(long position) {
		themeFragment.onProgress(position);

	}

	@Override
	public void onSongLoaded(SongInfo song) {
		currentTrack = song;
		playlistPanel.updateHighlight();
		 themeFragment.showSong(song);

	}

	@Override
	public void onOptionSelected(int index) {

		// An option selection moves the panel's current index and puts the theme into its paused
		// look.
		playlistPanel.setCurrentIndex(index);
		themeFragment.onPause();

	}

	
	void initPlayer() {
		this.prefs = getSharedPreferences(
				getPackageName(), MODE_PRIVATE);
		this.prefsEditor = this.prefs.edit();
	
		this.songStore = new SongStore(this);

		
		// initThemeView runs before the panel below is created, so on first creation the theme's
		// initViews receives a null panel; PlayerServiceConnection passes the real one later.
		this.initThemeView();
		ActivityRegistry.getInstance().addActivity(this);
		
		this.h().b();
		
		this.playlistPanel = new CurrentListPanel(this, this.themeView);
		
		
		this.serviceIntent = new Intent(this, PhotoPlayerService.class);
		// Starting the service as well as binding it keeps it running after onStop unbinds.
		this.startService(this.serviceIntent);
		
		backButton = (ImageView) themeView.findViewById(R.id.paly_back);
		backButton.setOnClickListener(new FinishButtonListener(PlayerActivity.this));
		
	}

	
	void initThemeView() {
		// 1 selects PlayerThemeFragment, 2 selects ThemeTwoPlayFragment, and 0 or any other value
		// selects PlayFragment.
		this.skinIndex = this.prefs.getInt("skinpicindex", 0);
		if (this.skinIndex == 1) {
			this.themeFragment = new PlayerThemeFragment(this,
					this.songStore, this.prefs);
		} else if (this.skinIndex == 2) {
			this.themeFragment = new ThemeTwoPlayFragment(this,
					this.songStore, this.prefs);
		} else {
			this.themeFragment = new PlayFragment(this, this.songStore,
					this.prefs);
		}
		this.themeView = themeFragment.getRootView();
		this.setContentView(themeView);
		
		themeFragment.initViews(this.playlistPanel);
		
		// Only themes reporting a custom background get a BackgroundColorAnimator; otherwise
		// backgroundAnimator stays null.
		if (themeFragment.hasCustomBackground()) {
			this.backgroundAnimator = new BackgroundColorAnimator(
					themeFragment.getBackgroundImage(), this, this.prefs);
			this.backgroundAnimator.applySkin();
		}
	}

	
	@Override
	public void onBackPressed() {
		// Back first closes an open playlist panel and leaves the screen only when the panel is
		// already hidden.
		if (this.playlistPanel.listLayout.getVisibility() == View.VISIBLE) {
			this.playlistPanel.listLayout.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}

	}

	
	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);

	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Resources resources = super.getResources();
		// A default Configuration is applied before initPlayer inflates any layout, so resources
		// load with default settings rather than the device's current ones.
		Configuration cfg = new Configuration();
		cfg.setToDefaults();
		resources.updateConfiguration(cfg, resources.getDisplayMetrics());

		ActivityRegistry.getInstance().addActivity(this);
		this.initPlayer();
		

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	
	@Override
	protected void onRestart() {

		// initPlayer reruns on restart, so skinpicindex is read again and a new theme view is
		// built; onStart then binds that new theme to the service.
		this.initPlayer();

		super.onRestart();
	}

	
	@Override
	protected void onResume() {
		super.onResume();

	}

	
	@Override
	protected void onStart() {
		super.onStart();

		// BIND_AUTO_CREATE creates the service if it is not running; the matching unbindService is
		// in onStop.
		this.bindService(this.serviceIntent, this.serviceConnection,
				Context.BIND_AUTO_CREATE);

	}

	@Override
	protected void onStop() {
		super.onStop();

		this.unbindService(this.serviceConnection);

	}

}
