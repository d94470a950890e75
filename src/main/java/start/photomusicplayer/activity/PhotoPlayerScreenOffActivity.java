package start.photomusicplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.f_2;

import java.util.Timer;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.util.ActivityRegistry;
import start.photomusicplayer.view.SwipeView;

/**
 * Lock-screen player, opened by PlayerBroadcastReceiver when the screen goes off while playing.
 * It shows a clock, the cover, title and album of the current song, the play, next, previous and
 * play-mode buttons, and closes when its bottom bar is swiped across.
 */
public class PhotoPlayerScreenOffActivity extends android.support.v7.a.q implements SongLoadListener, MainPlayerListener {

	PhotoPlayerService service;
	ScreenOffServiceConnection connection;

	ImageView playButton;
	ImageView nextButton;
	ImageView lastButton;
	ImageView playModeButton;
	ImageView albumView;
	TextView nameView;
	TextView artistView;
	TextView timeView;
	SwipeView swipeView;

	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	int playMode;

	Handler handler;
	Timer timer;
	int currentMinute;
	int currentHour;
	/**
	 * -1 until the clock is first shown, so the first tick always posts.
	 */
	int shownMinute = -1;
	int shownHour = -1;
	String hourText;
	String minuteText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shown over the lock screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		setContentView(R.layout.player_screen_off);
		this.h().b();
		// Registered so Close and the end of the sleep timer close this screen too.
		ActivityRegistry.getInstance().addActivity(this);

		preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		editor = preferences.edit();

		timeView = (TextView) findViewById(R.id.screen_off_time);
		albumView = (ImageView) findViewById(R.id.screen_off_album);
		nameView = (TextView) findViewById(R.id.screen_off_name);
		artistView = (TextView) findViewById(R.id.screen_off_artist);
		playButton = (ImageView) findViewById(R.id.screen_off_play);
		nextButton = (ImageView) findViewById(R.id.screen_off_next);
		lastButton = (ImageView) findViewById(R.id.screen_off_last);
		playModeButton = (ImageView) findViewById(R.id.screen_off_model);
		swipeView = (SwipeView) findViewById(R.id.screen_off_swipe);

		// The mode icon follows the stored mode: 0 order, 1 list loop, 2 one song, 3 random.
		playMode = preferences.getInt("playmodel", 0);
		if (playMode == 1) {
			playModeButton.setBackgroundResource(R.drawable.play_loop);
		} else if (playMode == 2) {
			playModeButton.setBackgroundResource(R.drawable.play_one);
		} else if (playMode == 3) {
			playModeButton.setBackgroundResource(R.drawable.play_random);
		} else {
			playModeButton.setBackgroundResource(R.drawable.play_order);
		}

		playButton.setOnClickListener(new ScreenOffPlayClickListener(this));
		nextButton.setOnClickListener(new ScreenOffNextListener(this));
		lastButton.setOnClickListener(new ScreenOffLastListener(this));
		playModeButton.setOnClickListener(new PlayModeClickListener(this));
		swipeView.setActionCallback(new ScreenOffFinishCallback(this));

		// The clock task checks the time every second and posts to the handler when it changed.
		handler = new ScreenOffTimeHandler(this);
		timer = new Timer();
		timer.schedule(new ScreenOffClockTask(this), 0, 1000);

		connection = new ScreenOffServiceConnection(this);
		bindService(new Intent(this, PhotoPlayerService.class), connection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		unbindService(connection);
		super.onDestroy();
	}

	@Override
	public void onSongLoaded(SongInfo songInfo) {
		// A new song is playing: show its cover, title and album with the pause icon.
		playButton.setBackgroundResource(R.drawable.play_btn_pause);
		f_2.b(getApplicationContext())
				.a(Uri.parse("content://media/external/audio/media/" + songInfo.getMediaId() + "/albumart"))
				.a(albumView);
		nameView.setText(songInfo.getTitle());
		artistView.setText(songInfo.getAlbum());
	}

	@Override
	public void onPlayerPaused() {
		playButton.setBackgroundResource(R.drawable.play_btn_play);
	}
}
