/*
 * Robolectric tests that call PhotoPlayerService directly for play, pause, seek, next and
 * previous, end of song, play modes, notification buttons, a ringing phone, restart and player
 * errors. Each test adds three 1000 ms songs A, B and C and starts the service. idle(millis) moves
 * the main looper's clock forward, which lets the shadow media player reach the end of a song;
 * finish instead writes a play mode and fires the completion listener at once.
 */
package start.photomusicplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSON;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.photomusicplayer.equalizer.EqualizerPreset;
import start.photomusicplayer.host.HostMedia;
import star.musicplayer.photomusicplayer.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoPlayerServiceTest {
	PhotoPlayerService service;

	@Before
	public void setUp() {
		PhotoPlayerService.isPlaying = false;
		PhotoPlayerService.currentPosition = -1;
		HostMedia.install();
		for (String title : new String[] { "A", "B", "C" }) {
			HostMedia.addSong(title, "x", "y", 1000);
		}
		service = HostMedia.startService();
	}

	static void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	String current() {
		return service.currentSong.getTitle();
	}

	@Test
	public void playPauseResumeNextPreviousSeek() throws Exception {
		int[] paused = { 0 };
		// The listener counts pause callbacks, so one pause leaves the counter at 1.
		service.setMainPlayerListener(() -> paused[0]++);
		service.play(0);
		idle(0);
		assertTrue(PhotoPlayerService.isPlaying);
		service.seekTo(400);
		idle(0);
		service.pause();
		assertFalse(PhotoPlayerService.isPlaying);
		assertEquals(1, paused[0]);
		// Calling play with the index already playing resumes the paused song at 400 ms rather
		// than starting it over.
		service.play(0);
		assertTrue(service.player.isPlaying());
		assertEquals(400, service.player.getCurrentPosition());
		service.next();
		idle(0);
		assertEquals("B", current());
		// From B, previous goes to A and then wraps around to C, the last song, at index 2.
		service.previous();
		service.previous();
		idle(0);
		assertEquals("C", current());
		assertEquals(2, PhotoPlayerService.currentPosition);
	}

	@Test
	public void songEndPlaysNextInOrderAndStopsAfterLast() throws Exception {
		// From B, 1001 ms runs past its 1000 ms length, so C starts; another 1001 ms ends C, and
		// with no mode set playback stops on the last song instead of wrapping.
		service.play(1);
		idle(1001);
		assertEquals("C", current());
		assertTrue(PhotoPlayerService.isPlaying);
		idle(1001);
		assertEquals("C", current());
		assertFalse(PhotoPlayerService.isPlaying);
	}

	void finish(int mode) {
		service.editor.putInt("playmodel", mode).commit();
		shadowOf(service.player).invokeCompletionListener();
		idle(0);
	}

	@Test
	public void loopOneAndRandomModes() throws Exception {
		service.play(2);
		idle(0);
		// From C, mode 1 wraps to A; mode 2 keeps A; mode 3 picks some index from 0 to 2 and keeps
		// playing.
		finish(1);
		assertEquals("A", current());
		finish(2);
		assertEquals("A", current());
		finish(3);
		assertTrue(PhotoPlayerService.isPlaying);
		assertTrue(PhotoPlayerService.currentPosition >= 0 && PhotoPlayerService.currentPosition < 3);
	}

	@Test
	public void notificationButtons() throws Exception {
		service.play(0);
		idle(0);
		NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification has id -1234; as the test uses them, action 0 is previous, 1
		// play/pause, 2 next and 3 close, and close also releases the player and removes the
		// notification.
		Notification.Action[] buttons = shadowOf(manager).getNotification(-1234).actions;
		buttons[2].actionIntent.send();
		idle(0);
		assertEquals("B", current());
		buttons[0].actionIntent.send();
		idle(0);
		assertEquals("A", current());
		buttons[1].actionIntent.send();
		idle(0);
		assertFalse(PhotoPlayerService.isPlaying);
		buttons[1].actionIntent.send();
		idle(0);
		assertTrue(service.player.isPlaying());
		buttons[3].actionIntent.send();
		idle(0);
		assertFalse(PhotoPlayerService.isPlaying);
		assertNull(service.player);
		assertNull(shadowOf(manager).getNotification(-1234));
	}

	@Test
	public void incomingCallPauses() throws Exception {
		service.play(0);
		idle(0);
		TelephonyManager phone = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
		// The ring is seen without idling the looper; playback and the player are both paused
		// right after the state change.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(PhotoPlayerService.isPlaying);
		assertFalse(service.player.isPlaying());
	}

	@Test
	public void restartKeepsLastSongAndStoredPreset() throws Exception {
		service.play(2);
		idle(0);
		// Bands 0, 100, 200, 300 and 400, so band 4 holds 400.
		List bands = new ArrayList();
		for (int i = 0; i < 5; i++) {
			bands.add((short) (i * 100));
		}
		// Saved the way the equalizer screen saves a named preset.
		service.presetStore.presets.add(new EqualizerPreset("Mine", bands, (short) 10, (short) 20));
		service.editor.putString("equalizerlist", JSON.toJSONString(service.presetStore.presets));
		service.editor.putInt("index", service.presetStore.presets.size() - 1).commit();
		// Clearing the static position means the 2 seen after restart must come from what the
		// service stored, not from the old value.
		PhotoPlayerService.currentPosition = -1;
		PhotoPlayerService restarted = HostMedia.startService();
		assertEquals(2, PhotoPlayerService.currentPosition);
		assertEquals("Mine", restarted.presetStore.currentPreset.getName());
		assertEquals((short) 400, restarted.presetStore.currentPreset.getBands().get(4));
		restarted.play(PhotoPlayerService.currentPosition);
		idle(0);
		assertEquals("C", restarted.currentSong.getTitle());
	}

	@Test
	public void playerErrorShowsToastAndPlaysOn() throws Exception {
		service.play(0);
		idle(0);
		// After a player error the service shows the play_error toast and goes on with the next
		// song, B.
		shadowOf(service.player).invokeErrorListener(1, 0);
		idle(0);
		assertEquals(service.getString(R.string.play_error), ShadowToast.getTextOfLatestToast());
		assertTrue(PhotoPlayerService.isPlaying);
		assertEquals("B", current());
	}
}
