/*
 * Drives the record-player play screen built from player_theme0. The caller must run initViews
 * before bindService, because initViews looks up every widget, builds the needle and disc
 * animations and reads the saved play mode that bindService turns into an icon. bindService stores
 * the service, shows the given song and attaches one listener object per control. Each listener
 * holds this fragment and uses its package-private fields, so those fields are the shared state.
 * Progress arrives through onProgress and is posted to ProgressHandler2, and onPause swaps the
 * button image and swings the needle back.
 */
package start.photomusicplayer.theme;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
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
import android.widget.RelativeLayout;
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

/**
 * 播放界面
 */

public class PlayFragment extends PlayerTheme {

    String tag = "PlayFragment";

    View themeView;
    Activity activity;
    public PhotoPlayerService playerService;
    public RotateAnimation forwardRotation;
    Animation discAnimation;
    public RotateAnimation backRotation;
    ImageView skinBackground;

    //音乐列表
    List playlist = new ArrayList<>();
    SongStore playlistManager;

    //当前播放的歌曲
    SongInfo currentSong;
    /**
     * Set by initViews; FavoriteClickListener and ShowListClickListener use it, so initViews must
     * have run before those clicks.
     */
    CurrentListPanel listPanel;

    //主题设置
    ImageView themeButton;
    public RelativeLayout backgroundLayout;
    public ImageView needleImage;
    public ImageView cdImage;


    TextView nameText;
    TextView artistText;
    ImageView equalizerButton;
    ImageView curlistButton;
    ImageView favoriteButton;

    //返回歌曲时间
    long duration;
    TextView startTimeText;
    TextView endTimeText;
    SeekBar seekBar;
    /**
     * Formats millisecond values; once initViews sets UTC, 215000 prints as 03:35.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    /**
     * A value from 0 to 3 read from the "playmodel" preference, each mapped to one mode icon in
     * bindService; PlayModeClickListener2 rereads the preference on each click.
     */
    int playMode;
    /**
     * Set in initViews and used by FavoriteClickListener for its MediaStore update.
     */
    ContentResolver resolver;
    ContentValues songValues;
    Uri audioUri;
    ImageView modeButton;
    ImageView playButton;
    ImageView prevButton;
    ImageView nextButton;
    SharedPreferences preferences;
    /**
     * Created once in the constructor and reused; PlayModeClickListener2 commits through it.
     */
    SharedPreferences.Editor prefsEditor;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs this fragment, and its messages are handled there.
     */
    Handler progressHandler = new ProgressHandler2(this);

    /**
     * 标准构造函数
     */
    public PlayFragment(Activity activity, SongStore playlistManager, SharedPreferences settings) {
        this.activity = activity;
        this.playlistManager = playlistManager;
        this.preferences = settings;
        this.prefsEditor = preferences.edit();
        // The parent is null, so the caller must add getRootView() to a layout itself.
        themeView = LayoutInflater.from(activity).inflate(R.layout.player_theme0, null, true);//创建第一套主题视图
    }

    /**
     * 暂停时更新播放按钮和唱针
     */
    @Override
    public void onPause() {
        // Only the disc's rotation is cleared. The needle plays backRotation, and setFillAfter
        // keeps it at the end angle of 0.
        playButton.setBackgroundResource(R.drawable.play_btn_play);
        //停止旋转动画
        backgroundLayout.clearAnimation();
        needleImage.startAnimation(backRotation);
    }

    /**
     * 更新进度条
     *
     * @param pos
     */
    @Override
    public void onProgress(long pos) {
        // The position travels in the message's what field, so it is cast to int; ProgressHandler2
        // applies it on the handler's thread.
        progressHandler.sendEmptyMessage((int) pos);
    }

    /**
     * 连接音乐服务
     */
    @Override
    public void bindService(PhotoPlayerService playerService, SongInfo currentSong) {
        this.playerService = playerService;
        // showSong starts the disc and needle animations every time, so they are cleared right
        // after when the service reports it is not playing.
        showSong(currentSong);
        //判断音乐是否在播放,不在播放的话停止旋转动画

        if (!PhotoPlayerService.isPlaying) {
            this.backgroundLayout.clearAnimation();
            this.needleImage.clearAnimation();
        }

        // Any other playMode value leaves the mode icon as it is.
        if (playMode == 1) {
            modeButton.setBackgroundResource(R.drawable.play_loop);
        } else if (playMode == 0) {
            modeButton.setBackgroundResource(R.drawable.play_order);
        } else if (playMode == 3) {
            modeButton.setBackgroundResource(R.drawable.play_random);
        } else if (playMode == 2) {
            modeButton.setBackgroundResource(R.drawable.play_one);
        }

        //主题设置按钮
        themeButton.setOnClickListener(new SettingsClickListener2(this));

        //当前列表按钮
        curlistButton.setOnClickListener(new ShowListClickListener(this));

        //均衡器按钮
        equalizerButton.setOnClickListener(new EqualizerClickListener2(this));

        //播放模式按钮
        modeButton.setOnClickListener(new PlayModeClickListener2(this));

        //播放进度条
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        //播放按钮
        playButton.setOnClickListener(new PlayPauseClickListener2(this));

        //下首歌按钮
        nextButton.setOnClickListener(new NextClickListener2(this));

        //上首歌按钮
        prevButton.setOnClickListener(new PreviousClickListener2(this));

        //喜欢按钮
        favoriteButton.setOnClickListener(new FavoriteClickListener(this));
    }


    /**
     * 显示歌曲
     *
     */
    @Override
    public void showSong(SongInfo currentSong) {
        // The song is stored before the null check, so a call made before initViews still records
        // it for FavoriteClickListener.
        this.currentSong = currentSong;
        // cdImage stays null until initViews runs, and until then nothing is drawn.
        if (this.cdImage == null) {
            return;
        }
        //判断是否么正在播放,设置按钮显示不同的状态
        if (PhotoPlayerService.isPlaying) {
            playButton.setBackgroundResource(R.drawable.play_btn_pause);//设置播放按钮显示暂停
        } else {
            playButton.setBackgroundResource(R.drawable.play_btn_play);//设置播放按钮显示播放
        }

        //播放时间
        duration = currentSong.getDuration();
        endTimeText.setText(timeFormat.format(duration));
        // The seek bar's range is the duration cast to int, which matches the int positions that
        // ProgressHandler2 sets.
        seekBar.setMax((int) duration);
        nameText.setText(currentSong.getTitle());
        artistText.setText(currentSong.getAlbum());

        //判断是否为收藏歌曲
        String selection = MediaStore.Audio.Media._ID +
                " = " + currentSong.getMediaId();
        // COMPOSER is the second column, so getString(1) reads it.
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.COMPOSER
        };
        ContentResolver resolver = activity.getContentResolver();
        Cursor audioCursor = resolver.
                query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        null, null);

        //判断是否返回空
        if (audioCursor != null && audioCursor.getCount() > 0) {
            // Only the first row is read. If no row matches the media id, this block is skipped
            // and the favorite icon keeps its previous image.
            audioCursor.moveToFirst();//判断是否收藏
            if (audioCursor != null && audioCursor.getCount() > 0
                    && audioCursor.getColumnCount() > 1
                    && audioCursor.getString(1) != null
                    && audioCursor.getString(1).equals("fav")) {
                favoriteButton.setBackgroundResource(R.drawable.faverite_true);
            } else {
                favoriteButton.setBackgroundResource(R.drawable.favorite_false);
            }
        }
        if (audioCursor != null) {
            audioCursor.close();
        }

        //设置专辑封面
        try {
            // Any exception thrown by this chain for the song's album-art URI is ignored, and
            // showSong goes on.
            f_2.b(activity.getApplicationContext())
                    .a(Uri.parse("content://media/external/audio/media/" + currentSong.getMediaId() + "/albumart"))
                    .a(cdImage);
        } catch (Exception e) {
        }

        // Both animations start on every call, whether or not music is playing.
        backgroundLayout.startAnimation(discAnimation);
        needleImage.startAnimation(forwardRotation);

    }


    /**
     * 初始化视图
     */
    @Override
    public void initViews(CurrentListPanel currentListPanel) {
        this.listPanel = currentListPanel;
        // Times are formatted in UTC, so a zone offset does not shift the minutes.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        resolver = activity.getContentResolver();
        audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        songValues = new ContentValues();

        //唱针向前的动画
        LinearInterpolator lin = new LinearInterpolator();
        // The needle turns from 0 to -22 degrees around a pivot at 85% of its width and half its
        // height. It takes 666 ms at constant speed, and setFillAfter holds it at -22 afterwards.
        forwardRotation = new RotateAnimation(0, -22, Animation.RELATIVE_TO_SELF, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f);
        forwardRotation.setDuration(666);
        forwardRotation.setFillAfter(true);
        forwardRotation.setInterpolator(lin);


        //旋转动画
        discAnimation = AnimationUtils.loadAnimation(themeView.getContext(), R.anim.cdrotation);
        // This linear interpolator replaces whatever the cdrotation resource sets, so the disc
        // turns at constant speed.
        discAnimation.setInterpolator(lin);

        //唱针向后动画
        backRotation = new RotateAnimation(-22, 0, Animation.RELATIVE_TO_SELF, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The reverse swing runs from -22 back to 0 degrees with the same pivot and timing, so
        // onPause returns the needle to its rest angle.
        backRotation.setDuration(666);
        backRotation.setFillAfter(true);
        backRotation.setInterpolator(lin);

        //设置按钮
        themeButton = (ImageView) themeView.findViewById(R.id.paly_them);
        //主题光盘
        cdImage = (ImageView) themeView.findViewById(R.id.paly_background_cd);
        //主题唱针
        needleImage = (ImageView) themeView.findViewById(R.id.play_cusoor);
        //主题背景
        backgroundLayout = (RelativeLayout) themeView.findViewById(R.id.paly_background);
        skinBackground = (ImageView) themeView.findViewById(R.id.play_skin_bg);
        //歌名
        nameText = (TextView) themeView.findViewById(R.id.paly_name);
        //歌手名
        artistText = (TextView) themeView.findViewById(R.id.paly_artist);
        //均衡器按钮
        equalizerButton = (ImageView) themeView.findViewById(R.id.play_equalizer);
        //当前列表按钮
        curlistButton = (ImageView) themeView.findViewById(R.id.play_curlist);
        //收藏按钮
        favoriteButton = (ImageView) themeView.findViewById(R.id.paly_favorite);
        //播放模式
        modeButton = (ImageView) themeView.findViewById(R.id.paly_model);
        //获取播放模式
        playMode = preferences.getInt("playmodel", 0);
        //播放按钮
        playButton = (ImageView) themeView.findViewById(R.id.paly_paly);
        //下一首
        nextButton = (ImageView) themeView.findViewById(R.id.paly_next);
        //上一首
        prevButton = (ImageView) themeView.findViewById(R.id.paly_last);
        //歌曲结束时间
        endTimeText = (TextView) themeView.findViewById(R.id.paly_endtime);
        //歌曲开始时间
        startTimeText = (TextView) themeView.findViewById(R.id.paly_starttime);
        //歌曲播放进度条
        seekBar = (SeekBar) themeView.findViewById(R.id.play_seekbar);
    }

    /**
     * 获取背景图片
     *
     * @return
     */
    @Override
    public ImageView getBackgroundImage() {
        // This theme returns skinBackground, which is found in initViews, so the value is null
        // before that.
        return skinBackground;
    }

    @Override
    public View getRootView() {
        return themeView;
    }


    /**
     * 是否有背景图片
     *
     * @return
     */
    @Override
    public boolean hasCustomBackground() {
        // Always true here, while PlayerTheme's default is false.
        return true;
    }

}
