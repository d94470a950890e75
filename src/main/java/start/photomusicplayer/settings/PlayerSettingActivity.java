package start.photomusicplayer.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.color.ColorCallback;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.imagepicker.ui.ImageGridActivity;
import start.photomusicplayer.util.ActivityTracker;

/**
 * Background settings: night, colour, fade, skin picture and custom picture modes, each shown on
 * the background at once, and entries to the picture list, the themes and the scan screen.
 */
public class PlayerSettingActivity extends android.support.v7.a.q implements ColorCallback {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	AppCompatCheckBox nightCheckBox, colorCheckBox, fadeCheckBox, skinPicCheckBox,
			customPicCheckBox;
	View colorItem;
	ImageView background;
	BackgroundColorAnimator backgroundAnimator;
	int pickImageRequestCode = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		h().b();
		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		editor = prefs.edit();
		nightCheckBox = (AppCompatCheckBox) findViewById(R.id.set_night_cb);
		colorCheckBox = (AppCompatCheckBox) findViewById(R.id.set_color_cb);
		fadeCheckBox = (AppCompatCheckBox) findViewById(R.id.set_fade_cb);
		skinPicCheckBox = (AppCompatCheckBox) findViewById(R.id.set_pic_cb);
		customPicCheckBox = (AppCompatCheckBox) findViewById(R.id.set_custom_cb);
		colorItem = findViewById(R.id.set_color_item);
		findViewById(R.id.set_night).setOnClickListener(new NightSwitchClickListener(this));
		findViewById(R.id.set_color).setOnClickListener(new ColorSwitchClickListener(this));
		colorItem.setOnClickListener(new ColorPickerClickListener(this));
		findViewById(R.id.set_fade).setOnClickListener(new FadeSwitchClickListener(this));
		findViewById(R.id.set_pic).setOnClickListener(new PicSwitchClickListener(this));
		findViewById(R.id.set_custom).setOnClickListener(new CustomPicClickListener(this));
		findViewById(R.id.set_pic_list).setOnClickListener(new PicActivityClickListener(this));
		findViewById(R.id.set_theme).setOnClickListener(new ThemeOpenClickListener(this));
		findViewById(R.id.set_scan).setOnClickListener(new ScanOpenClickListener(this));
		findViewById(R.id.set_finish).setOnClickListener(new SettingsFinishClickListener(this));
		// The image grid draws its cells through this screen's loader.
		ImageGridActivity.imageLoader = new PickerCallbackImpl(this);
		background = (ImageView) findViewById(R.id.set_bg);
		backgroundAnimator = new BackgroundColorAnimator(background, this, prefs);
		showModes();
		ActivityTracker.track(this);
	}

	/**
	 * Back from the picture list or another screen, the stored modes may have changed.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		showModes();
	}

	/**
	 * The boxes show the stored modes, with the defaults applySkin uses, and the background shows
	 * the skin.
	 */
	void showModes() {
		nightCheckBox.setChecked(prefs.getBoolean("night", false));
		colorCheckBox.setChecked(prefs.getBoolean("myskincoloropen", false));
		fadeCheckBox.setChecked(prefs.getBoolean("skinfade", true));
		skinPicCheckBox.setChecked(prefs.getBoolean("skinpicopen", false));
		customPicCheckBox.setChecked(prefs.getBoolean("skinpiccustomopen", false));
		// The chooser row takes taps only in colour mode; ColorSwitchClickListener turns it on.
		colorItem.setClickable(colorCheckBox.isChecked());
		backgroundAnimator.applySkin();
	}

	/**
	 * The colour chosen in the colour chooser becomes the colour-mode background.
	 */
	@Override
	public void onColorSelection(com.afollestad.materialdialogs.color.i dialog, int color) {
		editor.putInt("myskincolor", color);
		editor.commit();
		backgroundAnimator.applySkin();
	}

	/**
	 * The image picked in the grid becomes the custom picture; like the switches, this turns the
	 * other modes and fade off.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == pickImageRequestCode && resultCode == RESULT_OK) {
			editor.putString("skinpiccustom", data.getStringExtra("path"));
			editor.putBoolean("skinpiccustomopen", true);
			editor.putBoolean("skinfade", false);
			editor.putBoolean("night", false);
			editor.putBoolean("myskincoloropen", false);
			editor.putBoolean("skinpicopen", false);

			customPicCheckBox.setChecked(true);
			nightCheckBox.setChecked(false);
			fadeCheckBox.setChecked(false);
			colorCheckBox.setChecked(false);
			skinPicCheckBox.setChecked(false);

			// Committed before applySkin, which reads skinpiccustomopen.
			editor.commit();
			backgroundAnimator.applySkin();
		}
	}
}
