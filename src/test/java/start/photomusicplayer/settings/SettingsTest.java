/*
 * Robolectric tests for the background settings screen, its picture, theme and image-grid screens,
 * and the song scan screen. The preferences are the application's file named after its package,
 * the same one the screens write. Setup resets the scan screen's static flags, because they
 * outlive a test, and builds the settings screen; started pops the next started intent, checks its
 * class and builds that screen from the intent. The tests show that the night, colour, skin
 * picture and custom picture modes turn one another off, that turning one off falls back to fade,
 * and that the scan counts only files new to the store.
 */
package start.photomusicplayer.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import star.musicplayer.photomusicplayer.R;
import start.photomusicplayer.host.HostMedia;
import start.photomusicplayer.imagepicker.ui.ImageGridActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	SharedPreferences prefs;
	ActivityController<PlayerSettingActivity> screen;
	PlayerSettingActivity settings;

	@Before
	public void setUp() {
		HostMedia.install();
		PlayerSettingScanActivity.isScanning = false;
		PlayerSettingScanActivity.scanFinished = false;
		PlayerSettingScanActivity.newSongCount = 0;
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences(
				RuntimeEnvironment.getApplication().getPackageName(), Context.MODE_PRIVATE);
		screen = Robolectric.buildActivity(PlayerSettingActivity.class).setup();
		settings = screen.get();
	}

	void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/**
	 * Reads the background as a plain colour, which only holds while night or colour mode is on.
	 */
	int background() {
		return ((ColorDrawable) settings.background.getBackground()).getColor();
	}

	/** Builds the screen the last click started. */
	<T extends Activity> T started(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void nightAndColourModesShowOnTheBackground() {
		click(settings, R.id.set_night);
		assertTrue(prefs.getBoolean("night", false));
		// Night mode stores "night" and shows a black background.
		assertEquals(0xFF000000, background());
		click(settings, R.id.set_color);
		click(settings, R.id.set_color_item);
		// the chooser's seventh swatch is 0xFF4CAF50
		((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(6)
				.performClick();
		// Choosing a swatch stores its colour, turns colour mode on and night mode off, and paints
		// the background in it.
		assertEquals(0xFF4CAF50, prefs.getInt("myskincolor", 0));
		assertTrue(prefs.getBoolean("myskincoloropen", false));
		assertFalse(prefs.getBoolean("night", true));
		assertEquals(0xFF4CAF50, background());
	}

	/** Opens the picture list, lets it act, finishes it and returns to the settings screen. */
	void inPictureList(Consumer<PlayerSettingPicActivity> action) {
		click(settings, R.id.set_pic_list);
		PlayerSettingPicActivity pics = started(settings, PlayerSettingPicActivity.class);
		screen.pause().stop();
		action.accept(pics);
		click(pics, R.id.set_pic_finish);
		assertTrue(pics.isFinishing());
		screen.restart().resume();
	}

	int backgroundPixel() {
		// Samples one pixel of the background bitmap so it can be compared with the same pixel of
		// a skin asset.
		return ((BitmapDrawable) settings.background.getDrawable()).getBitmap().getPixel(4, 4);
	}

	@Test
	public void skinListStoresMyskin() throws Exception {
		// Picture mode is turned on first, because the picture list only opens while that mode is
		// on.
		click(settings, R.id.set_pic);
		inPictureList(pics -> pics.skinList.getChildAt(2).performClick());
		assertEquals(2, prefs.getInt("myskin", 0));
		// the settings screen it returns to shows that skin
		Bitmap skin = BitmapFactory.decodeStream(settings.getAssets().open("skin_purple.jpg"));
		assertEquals(skin.getPixel(4, 4), backgroundPixel());
		// the list's own switch turns picture mode off, and the settings screen follows
		inPictureList(pics -> click(pics, R.id.set_pic_open_cb));
		// Turning picture mode off from the list leaves the settings screen with fade checked.
		assertFalse(settings.skinPicCheckBox.isChecked());
		assertTrue(settings.fadeCheckBox.isChecked());
	}

	@Test
	public void pickedImageBecomesTheBackground() throws Exception {
		File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mine.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// An 8×8 PNG is written and registered with the media store so the image grid has one
		// picture to show.
		HostMedia.addImage(png);
		click(settings, R.id.set_custom);
		// Peeking leaves the intent in the queue, so started can still pop it, and keeps the
		// request to hand the grid's result back later.
		Intent request = shadowOf(settings).peekNextStartedActivityForResult().intent;
		ImageGridActivity grid = started(settings, ImageGridActivity.class);
		GridView gridView = (GridView) grid.findViewById(R.id.image_grid);
		assertNotNull(((ImageView) gridView.getChildAt(0)).getDrawable());
		gridView.performItemClick(gridView.getChildAt(0), 0, 0);
		assertTrue(grid.isFinishing());
		// Returning the grid's result stores the picked path, turns custom picture mode on and
		// fade off, and shows the picture as the background.
		shadowOf(settings).receiveResult(request, shadowOf(grid).getResultCode(),
				shadowOf(grid).getResultIntent());
		assertEquals(png.getAbsolutePath(), prefs.getString("skinpiccustom", ""));
		assertTrue(prefs.getBoolean("skinpiccustomopen", false));
		assertFalse(prefs.getBoolean("skinfade", true));
		assertTrue(settings.customPicCheckBox.isChecked());
		assertNotNull(settings.background.getDrawable());
	}

	@Test
	public void themeListStoresSkinpicindex() {
		click(settings, R.id.set_theme);
		PlayerSettingThemActivity themes = started(settings, PlayerSettingThemActivity.class);
		// Choosing the second theme row stores index 1 under "skinpicindex" and closes the theme
		// list.
		themes.themeList.getChildAt(1).performClick();
		assertEquals(1, prefs.getInt("skinpicindex", 0));
		assertTrue(themes.isFinishing());
	}

	@Test
	public void scanCountsNewSongsAndFinishClosesTheSettings() {
		// Old is already in the store while new1 and new2 exist only as files, so the scan counts
		// 2 new songs.
		HostMedia.addSong("Old", "a", "b", 500);
		HostMedia.writeWav("new1.wav", 500);
		HostMedia.writeWav("new2.wav", 500);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		click(settings, R.id.set_scan);
		PlayerSettingScanActivity scan = started(settings, PlayerSettingScanActivity.class);
		// The option box stores false under "O60" and is shown unchecked.
		click(scan, R.id.set_scan_option);
		assertFalse(prefs.getBoolean("O60", true));
		assertFalse(scan.optionCheckBox.isChecked());
		click(scan, R.id.set_scan_button);
		assertTrue(PlayerSettingScanActivity.isScanning);
		assertEquals(scan.getString(R.string.scan_stop), scan.scanButton.getText().toString());
		// Draining the looper finishes the scan and shows the scanning status; the new-song count
		// is posted later and appears after 1.5 seconds.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(scan.statusText.getText().toString().startsWith(scan.getString(R.string.scan_scnning)));
		assertTrue(PlayerSettingScanActivity.scanFinished);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(2, PlayerSettingScanActivity.newSongCount);
		assertEquals(scan.getString(R.string.scan_newadd) + " : 2", scan.statusText.getText().toString());
		// The scan button after a finished scan closes the scan screen and the settings screen
		// too.
		click(scan, R.id.set_scan_button);
		assertTrue(scan.isFinishing());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void scanStopsAndStartsAgain() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		PlayerSettingScanActivity scan = Robolectric.buildActivity(PlayerSettingScanActivity.class).setup().get();
		// A second tap before the looper runs stops the scan; draining the looper then leaves it
		// unfinished, while a third tap starts a scan that does finish.
		click(scan, R.id.set_scan_button);
		click(scan, R.id.set_scan_button);
		assertFalse(PlayerSettingScanActivity.isScanning);
		assertEquals(scan.getString(R.string.scan_start), scan.scanButton.getText().toString());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(PlayerSettingScanActivity.scanFinished);
		click(scan, R.id.set_scan_button);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(PlayerSettingScanActivity.scanFinished);
	}

	@Test
	public void eachModeTurnsTheOthersOffAndOffFallsBackToFade() {
		click(settings, R.id.set_pic);
		// Night mode turns picture mode off, and turning night off again falls back to fade;
		// turning fade on likewise turns colour mode off.
		click(settings, R.id.set_night);
		assertFalse(prefs.getBoolean("skinpicopen", true));
		assertFalse(settings.skinPicCheckBox.isChecked());
		click(settings, R.id.set_night);
		assertTrue(prefs.getBoolean("skinfade", false));
		assertTrue(settings.fadeCheckBox.isChecked());
		click(settings, R.id.set_color);
		click(settings, R.id.set_fade);
		assertFalse(prefs.getBoolean("myskincoloropen", true));
		assertFalse(settings.colorCheckBox.isChecked());
		// the picture list and the colour chooser open only in their modes
		click(settings, R.id.set_pic_list);
		click(settings, R.id.set_color_item);
		assertNull(shadowOf(settings).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// a checked custom picture box unchecks without opening the grid
		prefs.edit().putBoolean("skinpiccustomopen", true).commit();
		// A new screen is built so that it reads "skinpiccustomopen" as true; tapping custom then
		// only unchecks it.
		settings = Robolectric.buildActivity(PlayerSettingActivity.class).setup().get();
		click(settings, R.id.set_custom);
		assertFalse(prefs.getBoolean("skinpiccustomopen", true));
		assertFalse(settings.customPicCheckBox.isChecked());
		assertNull(shadowOf(settings).getNextStartedActivity());
	}
}
