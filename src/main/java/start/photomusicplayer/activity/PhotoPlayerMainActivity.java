package start.photomusicplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.equalizer.PlayerEqualizerActivity;
import start.photomusicplayer.util.SongStore;
import start.photomusicplayer.util.ActivityRegistry;

/**
 * Launcher screen: the play card, three pages (mine, all songs, settings) over the skin
 * background. Starts the playback service and binds to it between onStart and onStop.
 */
public class PhotoPlayerMainActivity extends android.support.v7.a.q implements SongLoadListener, MainPlayerListener, OptionSelectListener {
	/**
	 * Skin pictures in the assets, without ".jpg"; "myskin" indexes this array.
	 */
	public static String[] skinNames = { "skin_blue", "skin_green", "skin_purple", "skin_orange" };
	/**
	 * Previews of the player themes 0, 1 and 2; "skinpicindex" indexes this array.
	 */
	public static int[] themeImageIds = { R.drawable.theme_preview0, R.drawable.theme_preview1, R.drawable.theme_preview2 };
	/**
	 * True between onResume and onPause.
	 */
	public static boolean isForeground;

	PhotoPlayerService service;
	boolean bound;
	PlayCardController playCard;
	MainPageController pageController;
	MainPanelController panelController;
	SharedPreferences prefs;
	Intent serviceIntent;
	ServiceConnection connection = new MainServiceConnection(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Registered so the end of the sleep timer closes this screen too.
		ActivityRegistry.getInstance().addActivity(this);
		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		playCard = new PlayCardController(this);
		pageController = new MainPageController(this);
		// The settings page is the panel's root.
		panelController = new MainPanelController(this, new SongStore(this), prefs,
				pageController.settingsPage, this);
		serviceIntent = new Intent(this, PhotoPlayerService.class);
		// Started, not only bound, so playback goes on after unbindService in onStop.
		startService(serviceIntent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
		// The panel's handler reapplies the skin to the background.
		panelController.handler.sendEmptyMessage(0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		unbindService(connection);
	}

	@Override
	public void onSongLoaded(SongInfo songInfo) {
		playCard.updateSong(songInfo);
		// Loaded again, so the song just played tops the recently played list.
		pageController.refresh();
	}

	@Override
	public void onPlayerPaused() {
		playCard.resetPlayButton();
		rebindLists();
	}

	@Override
	public void onOptionSelected(int which) {
		// 1 is the panel's equalizer entry.
		if (which == 1) {
			startActivity(new Intent(this, PlayerEqualizerActivity.class));
		}
	}

	/**
	 * Binds the rows of the three lists again, so the playing row is highlighted.
	 */
	void rebindLists() {
		pageController.categoryAdapter.c();
		pageController.favoriteAdapter.c();
		pageController.allSongsAdapter.c();
	}
}
