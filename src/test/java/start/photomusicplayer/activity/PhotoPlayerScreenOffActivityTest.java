/*
 * Robolectric tests for the lock-screen player that opens when the screen turns off during
 * playback. Each test starts a service with two songs; screenOff plays the first, broadcasts the
 * screen-off action, expects that to have started PhotoPlayerScreenOffActivity, and builds the
 * activity from that very intent. The tests then check its labels and the clock filled by a timer
 * thread, a close broadcast, the play, next, last and mode buttons, and a swipe that dismisses it.
 */
package start.photomusicplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import star.musicplayer.photomusicplayer.R;
import start.photomusicplayer.host.HostMedia;

@RunWith(RobolectricTestRunner.class)
public class PhotoPlayerScreenOffActivityTest {
	Application app = RuntimeEnvironment.getApplication();
	PhotoPlayerService service;

	@Before
	public void setUp() {
		PhotoPlayerService.isPlaying = false;
		PhotoPlayerService.currentPosition = -1;
		HostMedia.install();
		HostMedia.addSong("Alpha", "Ann", "First", 3000);
		HostMedia.addSong("Beta", "Bob", "Second", 4000);
		// The service is started before each test because the screen-off broadcast only opens the
		// lock-screen activity while it is playing.
		service = HostMedia.startService();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Plays, turns the screen off and starts the activity that this opened. */
	PhotoPlayerScreenOffActivity screenOff() throws Exception {
		service.startPlay(0);
		idle();
		// Playback is started and the looper drained first, so the service is already playing when
		// the screen-off broadcast arrives.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		// The activity was started from outside any activity, so its intent is read from the
		// application's shadow.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(PhotoPlayerScreenOffActivity.class.getName(), started.getComponent().getClassName());
		PhotoPlayerScreenOffActivity activity = Robolectric
				.buildActivity(PhotoPlayerScreenOffActivity.class, started).setup().get();
		idle();
		return activity;
	}

	static void click(View view) {
		view.performClick();
		idle();
	}

	static void swipe(View view, float fromX, float toX) {
		// A down at fromX and an up at toX on the same height, 9 ms apart, with no move events
		// between them.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, toX, 5, 0));
	}

	@Test
	public void screenOffOpensLockScreenPlayer() throws Exception {
		PhotoPlayerScreenOffActivity activity = screenOff();
		assertEquals("Alpha", activity.nameView.getText().toString());
		assertEquals("First", activity.artistView.getText().toString());
		assertEquals(R.drawable.play_btn_pause, shadowOf(activity.playButton.getBackground()).getCreatedFromResId());
		// The clock is filled by the timer thread through the handler.
		for (int i = 0; i < 40 && activity.timeView.getText().length() == 0; i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue(activity.timeView.getText().toString().matches("\\d\\d:\\d\\d"));
	}

	@Test
	public void closeFromTheNotificationClosesIt() throws Exception {
		PhotoPlayerScreenOffActivity activity = screenOff();
		// An explicit broadcast to this package on the service's action, carrying clic 3, closes
		// the lock-screen player.
		app.sendBroadcast(new Intent("playserviceaction").setPackage(app.getPackageName()).putExtra("clic", 3));
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void buttonsAndSwipe() throws Exception {
		PhotoPlayerScreenOffActivity activity = screenOff();
		click(activity.playButton);
		assertFalse(PhotoPlayerService.isPlaying);
		assertEquals(R.drawable.play_btn_play, shadowOf(activity.playButton.getBackground()).getCreatedFromResId());
		click(activity.playButton);
		assertTrue(PhotoPlayerService.isPlaying);
		click(activity.nextButton);
		assertEquals("Beta", activity.nameView.getText().toString());
		click(activity.lastButton);
		assertEquals("Alpha", activity.nameView.getText().toString());
		// The mode button moves the stored play mode from 0 to 1.
		click(activity.playModeButton);
		assertEquals(1, activity.preferences.getInt("playmodel", 0));
		float width = activity.swipeView.getWidth();
		// A short rightward swipe leaves the activity open; a leftward swipe across almost the
		// full width finishes it.
		swipe(activity.swipeView, 1, width / 3);
		assertFalse(activity.isFinishing());
		swipe(activity.swipeView, width - 1, 1);
		assertTrue(activity.isFinishing());
	}
}
