/*
 * Drives the main settings panel: it finds the panel's views, reads the timer and screen flags
 * from shared preferences, starts the background color animator, and gives each panel row a click
 * listener that calls back into this object's fields. After bindService supplies the player
 * service, it shows the sleep countdown text and starts or cancels the sleep timer;
 * toggleSleepTimer dereferences playerService, so it needs that binding first.
 */
package start.photomusicplayer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import start.photomusicplayer.util.SongStore;
import start.photomusicplayer.settings.BackgroundColorAnimator;
import star.musicplayer.photomusicplayer.R;

public class MainPanelController implements SleepTextListener{
	Activity activity;
	SongStore store;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	View root;
	RelativeLayout skinLayout, rateLayout;
	LinearLayout eqLayout, sleepLayout, scanLayout, lockLayout;
	ImageView bgView;
	BackgroundColorAnimator backgroundAnimator;
	OptionSelectListener panelListener;
	TextView sleepText;
	//是否计时
	boolean timerActive;
	//是否定了60分钟
	boolean sixtyMinuteOption;
	//是否锁屏时开启屏幕
	boolean screenOn;
	//时间闹钟
	TimePickerDialog timePicker;
	/**
	 * Sleep duration in milliseconds, computed by SleepTimerDialog from hour and minute.
	 */
	long timerMillis;
	/**
	 * Last values picked in the time picker, written by TimeSetListener.
	 */
	int hour, minute;
	PhotoPlayerService playerService;
	@SuppressLint("HandlerLeak")
	Handler handler = new SettingsHandler(this);

	public MainPanelController(Activity activity,
			SongStore store, SharedPreferences prefs,
			View root, OptionSelectListener panelListener) {
		this.activity = activity;
		this.store = store;
		this.prefs = prefs;
		this.prefsEditor = prefs.edit();
		this.root = root;
		this.panelListener = panelListener;
		initViews();
	}

	void initViews() {
		bgView = (ImageView) activity.findViewById(R.id.main_bg);
		rateLayout = (RelativeLayout) root.findViewById(R.id.main_rate);
		eqLayout = (LinearLayout) root.findViewById(R.id.main_eq);
		sleepLayout = (LinearLayout) root.findViewById(R.id.main_sleep);
		sleepText = (TextView) root.findViewById(R.id.main_sleep_tv);
		scanLayout = (LinearLayout) root.findViewById(R.id.main_scaning);
		lockLayout = (LinearLayout) root.findViewById(R.id.main_loackscreen);
		skinLayout = (RelativeLayout) root.findViewById(R.id.main_skin_rl);
		// getParameters in sharedpreferences
		timerActive = prefs.getBoolean("cuttimer", false);
		// Defaults when the keys are absent: no active timer, the sixty-minute option on, and
		// screen handling on.
		sixtyMinuteOption = prefs.getBoolean("O60", true);
		screenOn = prefs.getBoolean("screen", true);
//		背景颜色模式 
		backgroundAnimator = new BackgroundColorAnimator(bgView, activity, prefs);
		setListeners();
	}

	@Override
	public void showSleepText(String timeText) {
		// Text updates are dropped while the main activity is not in the foreground, and the label
		// is made visible on the first value shown.
		if (PhotoPlayerMainActivity.isForeground) {
			if (sleepText.getVisibility() == View.GONE) {
				sleepText.setVisibility(View.VISIBLE);
			}
			sleepText.setText(timeText);
		}
	}

	void bindService(PhotoPlayerService playerService) {
		this.playerService = playerService;
		playerService.setSleepTextListener(this);
	}

	void setListeners() {
		skinLayout.setOnClickListener(new SkinClickListener(this));
		rateLayout.setOnClickListener(new RateClickListener(
				this));
		scanLayout.setOnClickListener(new ScanClickListener(this));
		eqLayout.setOnClickListener(new EqClickListener(this));
		lockLayout.setOnClickListener(new ScreenToggleListener(this));
		sleepLayout.setOnClickListener(new SleepClickListener(this));

	}

	void toggleSleepTimer() {
//		如果已经开启了计时，则直接关闭即可 并且保存传递提示。
		if (timerActive) {
			timerActive = false;
			playerService.editor.putBoolean("cuttimer",
					false);
			playerService.editor.commit();
			sleepText.setText(R.string.seting_sleep);
			playerService.cancelSleepTimer();
			Toast.makeText(activity, activity.getString(R.string.notimer),
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			// The picker starts at 0:00 in 24-hour mode; the chosen time reaches hour and minute
			// through TimeSetListener, and SleepTimerDialog turns it into a countdown.
			timePicker = new SleepTimerDialog(
					this,
					activity, new TimeSetListener(this), 0,
					0, true);
			timePicker.setCanceledOnTouchOutside(false);
			timePicker.setTitle(activity.getString(R.string.settimer));
			timePicker.show();
		}
	}

}
