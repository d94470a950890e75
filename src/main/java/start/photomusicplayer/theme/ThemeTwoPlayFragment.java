/*
 * Implements the second player theme: two animated wheels, song details, transport buttons and a
 * seek bar, driven by a bound PhotoPlayerService. The host calls initViews first, which finds the
 * views and builds the animations, then bindService, which shows the song and attaches the click
 * and seek listeners. Position updates arrive through onProgress and are posted to
 * ProgressHandler, which moves the bar and the elapsed time. The listener classes read and write
 * this fragment's package-private fields directly.
 */
package start.photomusicplayer.theme;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.util.SongStore;
import start.photomusicplayer.activity.PhotoPlayerService;
import start.photomusicplayer.activity.SongInfo;

public class ThemeTwoPlayFragment extends PlayerTheme  {
	
	Context context;
	View rootView;
	ContentResolver resolver;
	Uri mediaUri;
	/**
	 * Reused by the favorite listener for each MediaStore update; initViews creates it.
	 */
	ContentValues values;
	
	public RotateAnimation tiltIn;
	public RotateAnimation tiltOut;
	Animation discSpin;
	
	ImageView themeButton; 
	ImageView equalizerButton;
	ImageView modeButton;
	ImageView playlistButton;
	ImageView skinBackground;
	ImageView playButton;
	ImageView nextButton;
	ImageView lastButton;
	ImageView favoriteButton;
	
	TextView endTimeView;
	TextView startTimeView;
	 TextView titleView;
     TextView artistView;
	
	SeekBar progressBar;
	
	/**
	 * Formats millisecond values as minutes and seconds; for example, 125000 formats to "02:05"
	 * once initViews sets the zone to UTC.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
	
	public ImageView leftWheel; 
	public ImageView rightWheel; 
	public ImageView frontDisc; 
	
	
	public PhotoPlayerService playerService;	
	SongInfo currentTrack;
	CurrentListPanel playlistPanel;
	/**
	 * Song length in milliseconds, also used as the seek bar's maximum so that bar progress and
	 * playback position share a unit.
	 */
	long duration;
	
	/**
	 * Mode 0 to 3 read from "playmodel" in initViews; bindService chooses the mode icon from it.
	 */
	int playMode;
	
	
	
	
	String tag = "PlayFragment";

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	
	public int[] colors = { Color.BLUE,
			Color.GREEN, Color.RED, Color.YELLOW, Color.GRAY};
	
	/**
	 * The handler is created at construction time, so it delivers to the looper of the thread that
	 * built the fragment.
	 */
	Handler handler = new ProgressHandler(this);
	SongStore songStore;
	
	List playlist = new ArrayList();

	public ThemeTwoPlayFragment(Context context, SongStore songStore,
			SharedPreferences prefs) {
		super();
		this.context = context;
		this.songStore = songStore;
		this.prefs = prefs;
		this.prefsEditor = this.prefs.edit();
		// The layout is inflated here so that getRootView works before initViews; the views are
		// looked up only later.
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.player_theme2, null, true);
	}

	@Override
	public void onPause() {
		// Only the UI changes: the play icon is shown and the wheel animations stop; playback
		// itself is not touched.
		this.playButton.setBackgroundResource(R.drawable.play_btn_play);
		this.leftWheel.clearAnimation();
		this.rightWheel.clearAnimation();
		
	}

	@Override
	public void onProgress(long progress) {
		// The long position is narrowed to an int to travel in Message.what; for example, 95000 ms
		// shows as "01:35".
		this.handler.sendEmptyMessage((int) progress);
		
		
	}

	
	@Override
	public void bindService(PhotoPlayerService service, SongInfo currentSong) {
		this.playerService = service;
		this.showSong(currentSong);
		
		// showSong has just started the wheel animation, so it is cleared again when the service
		// is not playing.
		if (!PhotoPlayerService.isPlaying) {
			this.leftWheel.clearAnimation();
			this.rightWheel.clearAnimation();
		}
		
		
		// Values outside 0 to 3 leave the mode icon as the layout set it.
		if(this.playMode == 1){
			this.modeButton.setBackgroundResource(R.drawable.play_loop);
		}else if(this.playMode == 0){
			this.modeButton.setBackgroundResource(R.drawable.play_order);
		}
		else if(this.playMode == 3){
			this.modeButton.setBackgroundResource(R.drawable.play_random);
		}
		else if(this.playMode == 2){
			this.modeButton.setBackgroundResource(R.drawable.play_one);
		}
		// Listeners are attached only here, so the buttons do nothing until a service has been
		// bound.
		themeButton.setOnClickListener(new SettingsClickListener(this));
		playlistButton.setOnClickListener(new PlaylistOpenListener(this));
		equalizerButton.setOnClickListener(new EqualizerClickListener(this));
		modeButton.setOnClickListener(new PlayModeClickListener(this));
		progressBar.setOnSeekBarChangeListener(new SeekBarTrackingListener(this));
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		nextButton.setOnClickListener(new NextClickListener(this));
		lastButton.setOnClickListener(new PreviousClickListener(this));
		favoriteButton.setOnClickListener(new FavoriteToggleListener(this));
		
		
		
	}

	
	@Override
	public void showSong(SongInfo song) {
	
		this.currentTrack = song;
		// leftWheel is null until initViews has run, so before that only currentTrack is updated.
		if (leftWheel != null) {
			if (PhotoPlayerService.isPlaying) {
				this.playButton.setBackgroundResource(R.drawable.play_btn_pause);
			} else {
				this.playButton.setBackgroundResource(R.drawable.play_btn_play);
			}
			
			duration = song.getDuration();
			this.endTimeView.setText(this.timeFormat.format(duration));

			// With duration as the maximum, ProgressHandler's positions map directly onto the bar.
			this.progressBar.setMax((int) duration);

			this.titleView.setText(song.getTitle());

			this.artistView.setText(song
					.getAlbum());
			// The favorite icon comes from the stored composer column rather than from
			// song.getComposer(), so it reflects the database.
			Cursor cursor = this.context.getContentResolver().query(
					MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[] { "_id",
							"composer" }, "_id = " + song.getMediaId(),
					null, null);

			// With no matching row, the icon is left as it was.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				if ((cursor != null && cursor.getCount() > 0)
						&& cursor.getColumnCount() > 1
						&& cursor.getString(1) != null
						&& cursor.getString(1).equals("fav")) {
					this.favoriteButton
							.setBackgroundResource(R.drawable.faverite_true);
				} else {
					this.favoriteButton
							.setBackgroundResource(R.drawable.favorite_false);
				}
			}
			if (cursor != null) {
				cursor.close();
			}

			this.leftWheel.startAnimation(discSpin);
			this.rightWheel.startAnimation(discSpin);
		}

	}

	@Override
	public void initViews(CurrentListPanel playlistPanel) {
		this.playlistPanel = playlistPanel;
		// Times are formatted in UTC, so a zone offset does not shift the minutes.
		this.timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		this.resolver = context.getContentResolver();
		this.mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		this.values = new ContentValues();
		
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		// tiltIn turns from 0 to -22 degrees over 666 ms around a point at 85% of the width and
		// half the height, and holds the end pose; tiltOut reverses it.
		this.tiltIn = new RotateAnimation(0f, -22f,
				Animation.RELATIVE_TO_SELF, 0.85f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		this.tiltIn.setDuration(666L);
		this.tiltIn.setFillAfter(true);
		this.tiltIn.setInterpolator(linearInterpolator);
		
		this.discSpin = AnimationUtils.loadAnimation(
				this.rootView.getContext(), R.anim.cdrotation);
		this.discSpin.setInterpolator(linearInterpolator);

		this.tiltOut = new RotateAnimation(-22f, 0f,
				Animation.RELATIVE_TO_SELF, 0.85f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		this.tiltOut.setDuration(666L);
		this.tiltOut.setFillAfter(true);
		this.tiltOut.setInterpolator(linearInterpolator);
	
		themeButton = (ImageView) this.rootView.findViewById(R.id.paly_them);
		leftWheel = (ImageView) this.rootView.findViewById(R.id.paly_theme2_wheel_left);
		rightWheel = (ImageView) this.rootView.findViewById(R.id.paly_theme2_wheel_riht);
		frontDisc = (ImageView) this.rootView.findViewById(R.id.paly_theme2_front);
		skinBackground = (ImageView) rootView.findViewById(R.id.play_skin_bg);
	
		this.titleView = (TextView) this.rootView.findViewById(R.id.paly_name);
		this.artistView = (TextView) this.rootView.findViewById(R.id.paly_artist);
		
		this.equalizerButton = (ImageView) this.rootView.findViewById(R.id.play_equalizer);
		this.playlistButton = (ImageView) this.rootView.findViewById(R.id.play_curlist); 
		
		
		this.favoriteButton = (ImageView) this.rootView.findViewById(R.id.paly_favorite);
		
		this.modeButton = (ImageView) this.rootView.findViewById(R.id.paly_model);
		this.playMode = this.prefs.getInt("playmodel", 0);
		
		
		this.playButton = (ImageView) this.rootView.findViewById(R.id.paly_paly);
		this.nextButton = (ImageView) this.rootView.findViewById(R.id.paly_next); 
		this.lastButton = (ImageView) this.rootView.findViewById(R.id.paly_last); 
		this.endTimeView = (TextView) this.rootView.findViewById(R.id.paly_endtime);
		this.startTimeView = (TextView) this.rootView.findViewById(R.id.paly_starttime);
		this.progressBar = (SeekBar) this.rootView.findViewById(R.id.play_seekbar);
		
	}

	@Override
	public View getRootView() {
		return this.rootView;
	}

	@Override
	public boolean hasCustomBackground() {
		// Returning false means PlayerActivity creates no BackgroundColorAnimator for this theme.
		return false;
	}


}
