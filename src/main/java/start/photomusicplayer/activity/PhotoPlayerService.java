package start.photomusicplayer.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimeZone;

import start.photomusicplayer.util.SongStore;
import star.musicplayer.photomusicplayer.R;

/**
 * Plays the current list. The screens bind to it through PlayerBinder and read its state;
 * isPlaying and currentPosition are shared by all of them.
 */
public class PhotoPlayerService extends Service {
	public static boolean isPlaying;
	// Index of the current song in the playlist, -1 when the list is empty.
	public static int currentPosition = -1;
	public MediaPlayer player;
	public SongInfo currentSong;
	List playlist;
	// List id and keyword of the list being played, as the song lists name theirs.
	public int playingListId = 3;
	public String playingKeyword = "";
	SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	public PresetStore presetStore;
	ContentValues mediaValues;
	ContentResolver resolver;
	Uri mediaUri;
	// "playmodel": 0 in order, 1 list loop, 2 one song, 3 random.
	int playMode;
	NotificationManager notificationManager;
	SimpleDateFormat timeFormat;
	SleepTextListener timeDisplay;
	SongLoadListener songLoadListener;
	SongStartListener songStartListener;
	PositionListener positionListener;
	OptionSelectListener optionSelectListener;
	MainPlayerListener mainPlayerListener;
	Timer progressTimer;
	PlayerBroadcastReceiver receiver;
	TelephonyManager telephonyManager;
	CallStateListener callStateListener;
	PlaybackCountDownTimer sleepTimer;
	Random random = new Random();

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		editor = prefs.edit();
		resolver = getContentResolver();
		mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		mediaValues = new ContentValues();
		playMode = prefs.getInt("playmodel", 0);
		timeFormat = new SimpleDateFormat("HH:mm:ss");
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationManager.createNotificationChannel(new NotificationChannel(
					"player", getString(R.string.service_channel),
					NotificationManager.IMPORTANCE_LOW));
		}
		// All songs; the last played one ("curid") is current again, else the first.
		playlist = new SongStore(this).querySongs(3, "", "");
		currentPosition = playlist.size() > 0 ? 0 : -1;
		long currentId = prefs.getLong("curid", -1);
		for (int i = 0; i < playlist.size(); i++) {
			if (((SongInfo) playlist.get(i)).getMediaId() == currentId) {
				currentPosition = i;
			}
		}
		createPlayer();
		// The playing position goes to positionListener each second.
		progressTimer = new Timer(true);
		progressTimer.schedule(new ProgressTimerTask(this), 0, 1000);
		// The notification's buttons and the screen going off; a ringing phone pauses.
		receiver = new PlayerBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter("playserviceaction");
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
		telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		callStateListener = new CallStateListener(this);
		telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public void onDestroy() {
		progressTimer.cancel();
		unregisterReceiver(receiver);
		telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new PlayerBinder(this);
	}

	/**
	 * A new player with the service's listeners, and the stored equalizer preset applied to it.
	 */
	void createPlayer() {
		player = new MediaPlayer();
		player.setOnPreparedListener(new PreparedListener(this));
		player.setOnCompletionListener(new PlaybackCompletionListener(this));
		player.setOnErrorListener(new ServiceErrorListener(this));
		presetStore = new PresetStore(prefs, this, player);
	}

	public List getPlaylist() {
		return playlist;
	}

	/**
	 * The list handed over is played from now on; it comes sorted by sortKey already.
	 */
	public void setPlaylist(List songs, int listId, String keyword, String sortKey) {
		playlist = songs;
		playingListId = listId;
		playingKeyword = keyword;
	}

	/**
	 * The song at position resumes when it is the paused current song; any other starts anew.
	 */
	public void play(int position) throws IOException {
		SongInfo song = (SongInfo) playlist.get(position);
		if (player != null && currentSong != null
				&& song.getMediaId() == currentSong.getMediaId()) {
			currentPosition = position;
			player.start();
			isPlaying = true;
			if (songLoadListener != null) {
				songLoadListener.onSongLoaded(currentSong);
			}
		} else {
			startPlay(position);
		}
	}

	/**
	 * Prepares the song at position; PreparedListener starts it. A position outside the list plays
	 * nothing.
	 */
	public void startPlay(int position) throws IOException {
		if (position < 0 || position >= playlist.size()) {
			return;
		}
		if (player == null) {
			createPlayer();
		}
		currentPosition = position;
		currentSong = (SongInfo) playlist.get(position);
		player.reset();
		player.setDataSource(currentSong.getPath());
		player.prepareAsync();
	}

	/**
	 * Pauses and tells the screens. A finished or reset player is not playing and is left as it
	 * is.
	 */
	public void pause() {
		if (player.isPlaying()) {
			player.pause();
		}
		isPlaying = false;
		if (optionSelectListener != null) {
			optionSelectListener.onOptionSelected(currentPosition);
		}
		if (mainPlayerListener != null) {
			mainPlayerListener.onPlayerPaused();
		}
	}

	/**
	 * The next song of the list, the first after the last. An empty list plays nothing.
	 */
	public void next() throws IOException {
		if (playlist.isEmpty()) {
			return;
		}
		startPlay((currentPosition + 1) % playlist.size());
	}

	/**
	 * The previous song of the list, the last before the first. An empty list plays nothing.
	 */
	public void previous() throws IOException {
		if (playlist.isEmpty()) {
			return;
		}
		startPlay((currentPosition - 1 + playlist.size()) % playlist.size());
	}

	public void seekTo(int position) throws IOException {
		player.seekTo(position);
	}

	/**
	 * Called when a song ends: moves on by the stored play mode. In order, playback stops after
	 * the last song.
	 */
	void playNext() {
		playMode = prefs.getInt("playmodel", 0);
		try {
			if (playMode == 0) {
				if (currentPosition < playlist.size() - 1) {
					startPlay(currentPosition + 1);
				} else {
					pause();
				}
			} else if (playMode == 1) {
				next();
			} else if (playMode == 2) {
				startPlay(currentPosition);
			} else if (playMode == 3) {
				startPlay(random.nextInt(playlist.size()));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets the failed player; the completion call that follows the error moves on.
	 */
	void recoverFromError() throws IOException {
		player.reset();
	}

	/**
	 * Shows the playing song in the notification, whose buttons broadcast "playserviceaction".
	 */
	void onSongPrepared() {
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new Notification.Builder(this, "player");
		} else {
			builder = new Notification.Builder(this);
		}
		builder.setSmallIcon(R.drawable.main_playlist_item_icon_defult)
				.setContentTitle(currentSong.getTitle())
				.setContentText(currentSong.getAlbum())
				.setOngoing(true);
		builder.addAction(R.drawable.btn_last, getString(R.string.service_previous), actionIntent(2));
		builder.addAction(R.drawable.play_btn_play, getString(R.string.service_play_pause), actionIntent(0));
		builder.addAction(R.drawable.btn_next, getString(R.string.service_next), actionIntent(1));
		builder.addAction(R.drawable.btn_close, getString(R.string.service_close), actionIntent(3));
		startForeground(-1234, builder.build());
	}

	/**
	 * A broadcast of "playserviceaction" with the button's "clic" code.
	 */
	PendingIntent actionIntent(int click) {
		Intent intent = new Intent("playserviceaction");
		intent.setPackage(getPackageName());
		intent.putExtra("clic", click);
		return PendingIntent.getBroadcast(this, click, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	void clearNotification() {
		stopForeground(true);
		notificationManager.cancel(-1234);
	}

	/**
	 * PlaybackCountDownTimer ends playback after millis, showing the time left each second.
	 */
	void startSleepTimer(long millis) {
		editor.putBoolean("cuttimer", true);
		editor.commit();
		sleepTimer = new PlaybackCountDownTimer(this, millis, 1000);
		sleepTimer.start();
	}

	void cancelSleepTimer() {
		if (sleepTimer != null) {
			sleepTimer.cancel();
		}
	}

	public void setSongLoadListener(SongLoadListener listener) {
		songLoadListener = listener;
	}

	public void setOptionSelectListener(OptionSelectListener listener) {
		optionSelectListener = listener;
	}

	public void setPositionListener(PositionListener listener) {
		positionListener = listener;
	}

	public void setSleepTextListener(SleepTextListener listener) {
		timeDisplay = listener;
	}

	public void setMainPlayerListener(MainPlayerListener listener) {
		mainPlayerListener = listener;
	}
}
