/*
 * Builds the first player theme. The constructor inflates rootView, initViews finds the widgets
 * and reads the stored play mode, and bindService then uses those widgets, so calls must come in
 * that order. Once a service is bound, bindService shows the song and wires each control to its
 * listener class. Those listeners and ProgressHandler3 reach straight into this fragment's fields,
 * such as seekBar, startTimeView, timeFormat and preferencesEditor, which makes those fields
 * shared state. Playback progress arrives through onProgress and is handed to the handler as a
 * message.
 */
package start.photomusicplayer.theme;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore.Audio.Media;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.b.a.f_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.util.SongStore;
import start.photomusicplayer.activity.PhotoPlayerService;
import start.photomusicplayer.activity.SongInfo;

public class PlayerThemeFragment extends PlayerTheme {

	
	public PlayerThemeFragment(Context context, SongStore songStore,
			SharedPreferences preferences) {
		super();
		
		this.context = context;
		this.songStore = songStore;

		this.preferences = preferences;
		// The editor is created once here and reused by PlayModeClickListener3, which commits
		// through it.
		this.preferencesEditor = this.preferences.edit();

		// The layout is inflated with no parent, so rootView stays detached until the host adds
		// it.
		rootView = LayoutInflater.from(this.context).inflate(R.layout.player_theme1, null, true);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// Leaving the screen always resets the button to the play image, whether or not playback
		// continues.
		this.playButton.setBackgroundResource(R.drawable.play_btn_play);
	}

	ImageView themeButton;
	public ImageView cursorView, cdImage;
	ImageView skinBackground;
	
	public CardView backgroundCard;
	
	TextView titleView, artistView,endTimeView,startTimeView;
	ImageView equalizerButton, playlistButton, favoriteButton, modeButton, playButton,nextButton,lastButton;

	SeekBar seekBar;
	
	ContentResolver contentResolver;
	Uri mediaUri;
	ContentValues values;
	
	List items = new ArrayList<>();
	
	Context context;

	CurrentListPanel parent;
	View rootView;
	SongStore songStore;
	String tag = "PlayFragment";
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;

	SongInfo currentSong;
	
	public PhotoPlayerService playerService;
	
	/**
	 * Times are in milliseconds and shown as minutes and seconds within an hour. Example: 75000
	 * shows as 01:15, while 3660000 (61 minutes) wraps to 01:00.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
	
	
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
	 * progress updates are applied on that thread.
	 */
	Handler progressHandler = new ProgressHandler3(this);
	 long duration;
	int playMode;

	@Override
	public void onProgress(long progress) {
		// The progress in milliseconds is cast to int and carried as the message's what code.
		progressHandler.sendEmptyMessage((int) progress);
	}
	
	@Override
	public void bindService(PhotoPlayerService service, SongInfo songInfo) {
		super.bindService(service, songInfo);
		this.playerService = service;
		this.showSong(songInfo);

		 // playMode is read in initViews, so initViews must run before this. The images match
		 // those PlayModeClickListener3 sets: 0 order, 1 loop, 2 single, 3 random.
		 if(this.playMode == 1) { // list loop
			modeButton.setBackgroundResource(R.drawable.play_loop);
         } else if(this.playMode == 0) { // sequence
        	 modeButton.setBackgroundResource(R.drawable.play_order);
         }else if(this.playMode ==3) {
        	 modeButton.setBackgroundResource(R.drawable.play_random);
         }else if(this.playMode ==2) {
        	 modeButton.setBackgroundResource(R.drawable.play_one);
         }

		 // New listeners are created on each bind and replace any set by an earlier bind.
		 themeButton.setOnClickListener(new OpenSettingsListener(this));

		 playlistButton.setOnClickListener(new ShowPlaylistListener(this));

 	     equalizerButton.setOnClickListener(new OpenEqualizerListener(this));

         modeButton.setOnClickListener(new PlayModeClickListener3(this));

         seekBar.setOnSeekBarChangeListener(new SeekProgressListener(this));
         
 		playButton.setOnClickListener(new PlayPauseClickListener3(this)); 

        nextButton.setOnClickListener(new NextClickListener3(this));
        
        lastButton.setOnClickListener(new PreviousClickListener3(this));
        
        favoriteButton.setOnClickListener(new FavoriteListener(this));
        
		
	}
	
	@Override
	public void showSong(SongInfo songInfo) {
		currentSong = songInfo;
		// Before initViews, cdImage is null, so only currentSong is recorded and no view is
		// touched.
		if(cdImage==null)
		     return;
		
		 if(PhotoPlayerService.isPlaying) {
 			    this.playButton.setBackgroundResource(R.drawable.play_btn_pause);
          }else{
         	this.playButton.setBackgroundResource(R.drawable.play_btn_play);
          }
		duration = songInfo.getDuration();

		 this.endTimeView.setText(timeFormat.format(duration));

		 // The seek bar range is the duration in milliseconds, the same unit the handler uses for
		 // progress.
		 this.seekBar.setMax((int) duration);
		
		this.titleView.setText(songInfo.getTitle());
		this.artistView.setText(songInfo.getAlbum());
		
        Context ctx = this.context;
        ContentResolver res = ctx.getContentResolver();
        // Queries the composer column of the song's own row, selected by media id. That column is
        // read as the favorite marker.
        Cursor cur = res.query(Media.EXTERNAL_CONTENT_URI,
                new String[]{
                Media._ID,
                Media.COMPOSER
                },
                Media._ID + " = " + songInfo.getMediaId(),
                null,
                null);
          if(cur != null && cur.getCount() > 0) {
	    	  cur.moveToFirst();
			   	// The favorite image is shown only when the composer value is exactly "fav". If no
			   	// row is found, the button keeps its previous image.
			   	if(cur != null && cur.getCount() > 0 && cur.getColumnCount() > 1
			   			&& cur.getString(1) != null && cur.getString(1).equals("fav")){
			   		favoriteButton.setBackgroundResource(R.drawable.faverite_true);
			   	}else{
			   		favoriteButton.setBackgroundResource(R.drawable.favorite_false);
			   	}
          }
          // The cursor is closed whether or not a row was found.
          if(cur != null) {
			   	cur.close();
          }
          
          try{
              // The album art URI built from the media id is passed through the f_2 calls together
              // with cdImage. Any exception there is caught and ignored, so showSong still
              // completes.
              f_2.b(this.context.getApplicationContext())
                			.a(Uri.parse("content://media/external/audio/media/"+songInfo.getMediaId()+"/albumart"))
                 			.a(cdImage);
         }catch(Exception ee){
   }
	}

	@Override
	public void initViews(CurrentListPanel currentListPanel) {
		
		super.initViews(currentListPanel);
		
		this.parent = currentListPanel;
		// Times are formatted in UTC, so a zone offset does not shift the minutes.
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		contentResolver = this.context.getContentResolver();
		mediaUri = Media.EXTERNAL_CONTENT_URI;
		values = new ContentValues();

	 	themeButton = (ImageView) rootView.findViewById(R.id.paly_them);
	 	cdImage =  (ImageView) rootView.findViewById(R.id.paly_background_cd);
    	cursorView = (ImageView) rootView.findViewById(R.id.play_cusoor);
    	backgroundCard = (CardView) rootView.findViewById(R.id.paly_background);
    	skinBackground = (ImageView) rootView.findViewById(R.id.play_skin_bg);
    	titleView = (TextView) rootView.findViewById(R.id.paly_name);
    	artistView = (TextView) rootView.findViewById(R.id.paly_artist);
    	
    	equalizerButton = (ImageView) rootView.findViewById(R.id.play_equalizer);
    	playlistButton = (ImageView) rootView.findViewById(R.id.play_curlist);
    	favoriteButton = (ImageView) rootView.findViewById(R.id.paly_favorite);
    	modeButton = (ImageView) rootView.findViewById(R.id.paly_model);
    	
    	// bindService picks the mode image from this value. The default 0 is the sequence mode.
    	this.playMode = this.preferences.getInt("playmodel", 0);
    	
		playButton = (ImageView) rootView.findViewById(R.id.paly_paly);
		nextButton = (ImageView) rootView.findViewById(R.id.paly_next);
		lastButton = (ImageView) rootView.findViewById(R.id.paly_last);
    	endTimeView = (TextView) rootView.findViewById(R.id.paly_endtime);
    	startTimeView = (TextView) rootView.findViewById(R.id.paly_starttime);
    	seekBar = (SeekBar)  rootView.findViewById(R.id.play_seekbar);
		
	}

	

	@Override
	public ImageView getBackgroundImage() {
		return this.skinBackground;
	}
	
	@Override
	public View getRootView() {
		return this.rootView;
	}
	
	@Override
	public boolean hasCustomBackground() {
		// Always reports that this theme has its own background, which is the one returned by
		// getBackgroundImage.
		return true;
	}

	
}
