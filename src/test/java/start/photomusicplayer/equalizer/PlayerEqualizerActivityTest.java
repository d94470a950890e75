/*
 * Robolectric tests for the equalizer screen, built with one song and a started service. Helpers
 * reach a band row of the equalizer list, its level label and its upright SeekBar; drag turns a
 * progress value into a touch height on that bar, and saveAs types a name into the latest dialog
 * and confirms it. The tests cover choosing one of the 13 built-in presets, dragging a band into a
 * custom preset and saving it by name, the bass arc, the effects switch and its cover, back
 * closing the preset panel before the screen, and the volume bar.
 */
package start.photomusicplayer.equalizer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.triggertrap.seekarc.SeekArc;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import star.musicplayer.photomusicplayer.R;
import start.photomusicplayer.activity.PhotoPlayerService;
import start.photomusicplayer.host.HostMedia;

@RunWith(RobolectricTestRunner.class)
public class PlayerEqualizerActivityTest {

	PlayerEqualizerActivity act;

	@Before
	public void setUp() {
		PhotoPlayerService.isPlaying = false;
		PhotoPlayerService.currentPosition = -1;
		HostMedia.install();
		HostMedia.addSong("One", "Ann", "Blue", 2000);
		HostMedia.startService();
		act = Robolectric.buildActivity(PlayerEqualizerActivity.class).setup().get();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	TextView text(int id) {
		return (TextView) act.findViewById(id);
	}

	View band(int row) {
		return ((RecyclerView) act.findViewById(R.id.equalizer_rc)).getChildAt(row);
	}

	String level(int row) {
		return ((TextView) band(row).findViewById(R.id.equalizer_curpos)).getText().toString();
	}

	SeekBar bar(int row) {
		return (SeekBar) band(row).findViewById(R.id.equalizer_mySeekBar);
	}

	/** Touches a band's upright slider at the height of progress and lifts the finger. */
	void drag(int row, int progress) {
		SeekBar bar = bar(row);
		// The bar stands upright, so its track runs along the height, with paddingLeft taken as
		// the gap at the bottom end and paddingRight at the top; y counts up from the bottom by
		// length × progress / max. For a 300 px bar with no padding and max 3000, progress 1800
		// gives y = 300 − 180 = 120.
		float length = bar.getHeight() - bar.getPaddingLeft() - bar.getPaddingRight();
		float y = bar.getHeight() - bar.getPaddingLeft() - length * progress / bar.getMax();
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
		// Down and up at the same point, with no move between them, set the bar from that single
		// touch.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
	}

	void saveAs(String name) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void choosingAPresetLoadsAndAppliesIt() {
		assertEquals("Normal", text(R.id.eq_preset_name).getText().toString());
		text(R.id.eq_preset_name).performClick();
		assertEquals(View.VISIBLE, act.panel.view.getVisibility());
		RecyclerView rows = (RecyclerView) act.findViewById(R.id.eq_preset_rc);
		// The preset list shows 13 rows; row 2 is Classical, and choosing it stores index 2 and
		// closes the panel.
		assertEquals(13, rows.getChildCount());
		rows.getChildAt(2).performClick();
		assertEquals(2, act.prefs.getInt("index", 1));
		assertEquals("Classical", text(R.id.eq_preset_name).getText().toString());
		assertEquals(View.GONE, act.panel.view.getVisibility());
		// level -800 is (-800 + 1500) / 100 = 7.0 on the graph
		assertEquals(Arrays.asList(7.0, 14.0, 17.0, 19.0, 16.0), act.controller.graph.values);
		// level -800 of -1500..1500 is progress 700 of 3000
		idle();
		// Idling lets the band rows bind the new levels before the first bar is read.
		assertEquals(700, bar(0).getProgress());
		assertEquals(-800, act.controller.equalizer.getBandLevel((short) 0));
		// Bass strength runs 0 to 1000, so 90 is shown as 9%.
		assertEquals("9%", text(R.id.equalizer_bass_tv).getText().toString());
		assertEquals(90, act.controller.bassBoost.getRoundedStrength());
		assertEquals(7, ((SeekArc) act.findViewById(R.id.equalizer_virtual)).getProgress());
	}

	@Test
	public void draggingABandSetsThatBandAndSavesItByName() {
		// A max of 3000 covers levels -1500 to 1500, and row 1 is labelled 230Hz.
		assertEquals(3000, bar(1).getMax());
		assertEquals("230Hz", ((TextView) band(1).findViewById(R.id.equalizer_hz)).getText().toString());
		// progress 1800 of -1500..1500 is level 300
		drag(1, 1800);
		// band 1 itself is set (band 4, bound last, is not the one moved)
		assertEquals(300, act.controller.equalizer.getBandLevel((short) 1));
		// Level 300 is (300 + 1500) / 100 = 18.0 on the graph and 300 / 100 = "3DB" on the label;
		// a moved band switches the name to Custom and stores index 0.
		assertEquals(18.0, act.controller.graph.values.get(1), 0);
		assertEquals("3DB", level(1));
		assertEquals("Custom", text(R.id.eq_preset_name).getText().toString());
		assertEquals(0, act.prefs.getInt("index", 1));

		// Saving adds the preset after the 13 built-in ones, at index 13, stores the list as JSON
		// under "equalizerlist" and points "index" at it.
		saveAs("Mine");
		List<EqualizerPreset> saved = JSON.parseArray(act.prefs.getString("equalizerlist", null),
				EqualizerPreset.class, Feature.SupportNonPublicField);
		assertEquals(14, saved.size());
		assertEquals("Mine", saved.get(13).getName());
		assertEquals((short) 300, saved.get(13).getBands().get(1));
		assertEquals(13, act.prefs.getInt("index", 1));
		assertEquals("Mine", text(R.id.eq_preset_name).getText().toString());
		// a later drag offers the dialog again and leaves the saved preset as it was
		drag(1, 900);
		// Progress 900 is level -600, but the saved preset still holds 300 for band 1.
		assertEquals((short) 300, act.service.presetStore.presets.get(13).getBands().get(1));
		// A name of only spaces counts as empty: the eq_empty toast shows and no fourteenth
		// preset... no fifteenth preset is added, so the list stays at 14.
		saveAs("  ");
		assertEquals(act.getString(R.string.eq_empty), ShadowToast.getTextOfLatestToast());
		assertEquals(14, act.service.presetStore.presets.size());
	}

	@Test
	public void bassArcSetsTheStrengthByTouch() {
		SeekArc arc = (SeekArc) act.findViewById(R.id.equalizer_bass);
		long t = SystemClock.uptimeMillis();
		// a touch right of the centre is a quarter turn: 25%
		arc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, arc.getWidth(), arc.getHeight() / 2f, 0));
		arc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, arc.getWidth(), arc.getHeight() / 2f, 0));
		// 25% is strength 250 of 1000, and the same value is written into the custom preset's bass
		// strength.
		assertEquals("25%", text(R.id.equalizer_bass_tv).getText().toString());
		assertEquals(250, act.controller.bassBoost.getRoundedStrength());
		assertEquals((short) 250, act.controller.customPreset.getBassStrength().shortValue());
	}

	@Test
	public void switchTurnsEffectsOffAndOnAndBackClosesThePanelFirst() {
		// Switching off stores false under "eqoff", shows the eq_bg cover and disables the
		// equalizer and the bass boost.
		act.findViewById(R.id.eq_title_switch).performClick();
		idle();
		assertFalse(act.prefs.getBoolean("eqoff", true));
		assertEquals(View.VISIBLE, act.findViewById(R.id.eq_bg).getVisibility());
		assertFalse(act.controller.equalizer.getEnabled());
		assertFalse(act.controller.bassBoost.getEnabled());
		// the cover takes a touch on a band under it
		int[] at = new int[2];
		// Window coordinates let the touch go in through the decor view, where the cover on top of
		// the band receives it.
		bar(1).getLocationInWindow(at);
		View window = act.getWindow().getDecorView();
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
		assertFalse(act.controller.equalizer.getEnabled());
		// opened again while off, then switched on: Normal's strengths apply
		act = Robolectric.buildActivity(PlayerEqualizerActivity.class).setup().get();
		idle();
		act.findViewById(R.id.eq_title_switch).performClick();
		// Switching back on stores true, hides the cover and enables the effects with Normal's
		// strengths: bass 108 and virtualizer 72.
		assertTrue(act.prefs.getBoolean("eqoff", false));
		assertEquals(View.GONE, act.findViewById(R.id.eq_bg).getVisibility());
		assertTrue(act.controller.equalizer.getEnabled());
		assertTrue(act.controller.virtualizer.getEnabled());
		assertEquals(108, act.controller.bassBoost.getRoundedStrength());
		assertEquals(72, act.controller.virtualizer.getRoundedStrength());

		text(R.id.eq_preset_name).performClick();
		// The first back closes the open preset panel and leaves the screen up; only the second
		// finishes it.
		act.onBackPressed();
		assertEquals(View.GONE, act.panel.view.getVisibility());
		assertFalse(act.isFinishing());
		act.onBackPressed();
		assertTrue(act.isFinishing());
	}

	@Test
	public void volumeBarSetsTheMusicVolumeAndFollowsOutsideChanges() {
		AudioManager audio = act.getSystemService(AudioManager.class);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		SeekBar bar = (SeekBar) act.findViewById(R.id.eq_volume);
		// Bar progress is the music stream volume itself, and the label shows 300 / max as a whole
		// percent; with a max of 15 that is "20 %".
		bar.setProgress(3);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(300 / max + " %", text(R.id.eq_volume_tv).getText().toString());
		// A volume change made elsewhere, followed by the volume-changed broadcast, moves the bar
		// to the new volume and the label to "100 %".
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
		act.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
		idle();
		assertEquals(max, bar.getProgress());
		assertEquals("100 %", text(R.id.eq_volume_tv).getText().toString());
	}
}
