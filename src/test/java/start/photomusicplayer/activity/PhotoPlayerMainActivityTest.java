/*
 * Robolectric tests that drive the main player screen against a media store filled by HostMedia
 * and a PhotoPlayerService started before the activity. The setup resets the service's and the
 * scan screen's static flags, adds three songs, marks "Bravo" as a favourite, builds the activity
 * and drains the main looper. Helpers look a view up on the activity first and then on the page
 * controller's mine and settings pages, click it and idle the looper so posted work has run before
 * any assertion. Activities that a tap starts are not launched; their intents are read back from
 * the shadow's queue.
 */
package start.photomusicplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import star.musicplayer.photomusicplayer.R;
import start.photomusicplayer.equalizer.PlayerEqualizerActivity;
import start.photomusicplayer.host.HostMedia;
import start.photomusicplayer.settings.PlayerSettingActivity;
import start.photomusicplayer.settings.PlayerSettingScanActivity;
import start.photomusicplayer.theme.PlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoPlayerMainActivityTest {
	ActivityController<PhotoPlayerMainActivity> controller;
	PhotoPlayerMainActivity main;
	MainPageController pages;
	PhotoPlayerService service;

	@Before
	public void start() {
		// These are static fields, so each test sets them back by hand; otherwise a playing flag,
		// position or song count left by one test would carry into the next.
		PhotoPlayerService.isPlaying = false;
		PhotoPlayerService.currentPosition = -1;
		PlayerSettingScanActivity.isScanning = false;
		PlayerSettingScanActivity.newSongCount = 0;
		HostMedia.install();
		for (String t : new String[] { "Alpha", "Bravo", "Charlie" }) {
			HostMedia.addSong(t, t + " singer", t + " album", 90000);
		}
		// Writing "fav" into the composer column of Bravo's row is what puts it on the favourites
		// tab; tabsOpenTheirListsAndBackReturns expects that tab to list exactly this one song.
		ContentValues fav = new ContentValues();
		fav.put("composer", "fav");
		org.robolectric.RuntimeEnvironment.getApplication().getContentResolver().update(
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, fav, "title=?", new String[] { "Bravo" });
		service = HostMedia.startService();
		controller = Robolectric.buildActivity(PhotoPlayerMainActivity.class).setup();
		main = controller.get();
		pages = main.pageController;
		// Setup posts work to the main looper (binding, filling the lists), so it is drained
		// before a test reads any view.
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(View v) {
		v.performClick();
		idle();
	}

	/**
	 * Searches the activity, then the mine page, then the settings page, and returns null if none
	 * of them has the id.
	 */
	View view(int id) {
		View v = main.findViewById(id);
		return v != null ? v : pages.minePage.findViewById(id) != null ? pages.minePage.findViewById(id)
				: pages.settingsPage.findViewById(id);
	}

	void tap(int id) {
		tap(view(id));
	}

	String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	/**
	 * Reads the title view of the row-th child view of the list, so it only reaches rows that are
	 * laid out.
	 */
	static TextView name(RecyclerView list, int row) {
		return (TextView) list.getChildAt(row).findViewById(R.id.all_name_tv);
	}

	/**
	 * Each call pops one intent from the queue, so a test that taps several entries must check
	 * them in the order they were tapped.
	 */
	String started() {
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void startShowsCardPagesAndSkinBackground() {
		assertTrue(main.bound);
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_play_card).getVisibility());
		assertEquals(3, pages.pager.getChildCount());
		assertEquals(View.VISIBLE, pages.minePage.getVisibility());
		main.prefs.edit().putBoolean("night", true).commit();
		// The "night" preference is written after the activity is up; pausing and resuming it
		// makes the screen pick up the change, after which the background colour is black.
		controller.pause().resume();
		idle();
		assertEquals(Color.BLACK, ((ColorDrawable) main.findViewById(R.id.main_bg).getBackground()).getColor());
	}

	@Test
	public void allSongsPageHighlightsThePlayingRow() {
		RecyclerView all = pages.allSongsList;
		assertEquals(3, all.getChildCount());
		assertEquals("Charlie", name(all, 2).getText().toString());
		// Tapping the middle row plays Bravo; its title turns yellow while the other rows stay
		// white.
		tap(all.getChildAt(1));
		assertEquals(Color.YELLOW, name(all, 1).getCurrentTextColor());
		assertEquals(Color.WHITE, name(all, 0).getCurrentTextColor());
	}

	@Test
	public void songAScanAddedIsListedAndPlays() {
		HostMedia.writeWav("Delta.wav", 90000);
		// Running AsyncTask work inline on the calling thread makes the scan's background step
		// finish inside the button tap.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		tap(R.id.main_scaning);
		PlayerSettingScanActivity scan = Robolectric.buildActivity(PlayerSettingScanActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		tap(scan.findViewById(R.id.set_scan_button));
		// Advancing the looper clock by 1.5 seconds lets the scan's delayed posts run before the
		// scan button is tapped again to close the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		tap(scan.findViewById(R.id.set_scan_button));
		// Stopping and restarting the main activity sends it through its restart and resume steps,
		// after which the new song shows as the fourth row of the all-songs list.
		controller.pause().stop();
		controller.restart().resume();
		idle();
		tap(R.id.main_tab2);
		assertEquals("Delta", name(pages.allSongsList, 3).getText().toString());
		tap(pages.allSongsList.getChildAt(3));
		assertEquals("Delta", service.currentSong.getTitle());
	}

	@Test
	public void tabsOpenTheirListsAndBackReturns() {
		// Playing Alpha first is what makes it head the recently-played list checked further down,
		// while Charlie, added last in setup, heads the recently-added list.
		tap(pages.allSongsList.getChildAt(0));
		tap(R.id.main_tab2);
		assertEquals(View.VISIBLE, pages.songsPage.getVisibility());
		assertEquals(View.GONE, pages.minePage.getVisibility());
		// A category tab hides the tab bar and shows a titled list in its place; the back button
		// brings the tab bar back and hides that list.
		tap(R.id.main_tab4);
		assertEquals(View.GONE, pages.tabsView.getVisibility());
		assertEquals("Recently added", pages.titleView.getText().toString());
		assertEquals("Charlie", name(pages.categoryList, 0).getText().toString());
		tap(R.id.main_back);
		assertEquals(View.VISIBLE, pages.tabsView.getVisibility());
		assertEquals(View.GONE, pages.categoryList.getVisibility());
		tap(R.id.main_tab3);
		assertEquals("Recently played", pages.titleView.getText().toString());
		assertEquals("Alpha", name(pages.categoryList, 0).getText().toString());
		tap(R.id.main_back);
		tap(R.id.main_tab5);
		assertEquals(1, pages.favoriteList.getChildCount());
		assertEquals("Bravo", name(pages.favoriteList, 0).getText().toString());
	}

	@Test
	public void rowTapPlaysPausesAndResumes() {
		tap(pages.allSongsList.getChildAt(2));
		assertTrue(PhotoPlayerService.isPlaying);
		assertEquals("Charlie", service.currentSong.getTitle());
		// A tap on the row that is already playing pauses it, and a third tap resumes it, with the
		// position still equal to the row index 2.
		tap(pages.allSongsList.getChildAt(2));
		assertFalse(PhotoPlayerService.isPlaying);
		tap(pages.allSongsList.getChildAt(2));
		assertTrue(PhotoPlayerService.isPlaying);
		assertEquals(2, PhotoPlayerService.currentPosition);
	}

	@Test
	public void rowOfAnotherListHandsThatListToTheService() {
		tap(R.id.main_tab5);
		tap(pages.favoriteList.getChildAt(0));
		// The service records which list it plays from: 5 for favourites here, 3 for all songs,
		// and 6 for search results in the search test, and the favourites list it takes holds one
		// song.
		assertEquals(5, service.playingListId);
		assertEquals(1, service.getPlaylist().size());
		assertEquals("Bravo", service.currentSong.getTitle());
		tap(pages.allSongsList.getChildAt(0));
		assertEquals(3, service.playingListId);
		assertEquals("Alpha", service.currentSong.getTitle());
	}

	@Test
	public void playCardButtonsAndTap() {
		// With nothing playing, the card's play button starts the first song, Alpha; next moves to
		// Bravo and last moves back to Alpha.
		tap(R.id.main_botoom_play);
		assertTrue(PhotoPlayerService.isPlaying);
		assertEquals("Alpha", text(R.id.main_botoom_name));
		tap(R.id.main_botoom_next);
		assertEquals("Bravo", text(R.id.main_botoom_name));
		tap(R.id.main_botoom_last);
		// The card's artist line shows the album text, here "Alpha album".
		assertEquals("Alpha album", text(R.id.main_botoom_artist));
		tap(R.id.main_botoom_play);
		assertFalse(PhotoPlayerService.isPlaying);
		tap(R.id.main_play_card);
		assertEquals(PlayerActivity.class.getName(), started());
	}

	@Test
	public void emptyLibraryCardButtonsDoNothing() {
		// All rows are deleted, then a fresh service and activity are built, so both start from an
		// empty library.
		main.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null);
		service = HostMedia.startService();
		main = Robolectric.buildActivity(PhotoPlayerMainActivity.class).setup().get();
		idle();
		String name = text(R.id.main_botoom_name);
		tap(R.id.main_botoom_play);
		tap(R.id.main_botoom_next);
		tap(R.id.main_botoom_last);
		assertNull(service.currentSong);
		// With no songs, none of the three buttons picks a song, and the name line keeps whatever
		// text it had before the taps.
		assertEquals(name, text(R.id.main_botoom_name));
	}

	@Test
	public void searchListsMatchesPlaysOneAndClears() {
		tap(R.id.main_search);
		assertEquals(PhotoPlayerSearchActivity.class.getName(), started());
		// The search activity is built on its own; the started intent was only used to check which
		// class the tap opened.
		PhotoPlayerSearchActivity search = Robolectric.buildActivity(PhotoPlayerSearchActivity.class).setup().get();
		idle();
		EditText box = (EditText) search.findViewById(R.id.search_input);
		box.setText("harl");
		assertEquals(1, search.resultList.getChildCount());
		tap(search.resultList.getChildAt(0));
		assertEquals(6, service.playingListId);
		assertEquals("Charlie", service.currentSong.getTitle());
		// A query with no match shows a toast and leaves the previous single result in the list.
		box.setText("zzz");
		assertEquals("No song found", ShadowToast.getTextOfLatestToast());
		assertEquals(1, search.resultList.getChildCount());
		// The first tap on clear empties the box and shows a toast; only a tap on clear with the
		// box already empty finishes the activity.
		tap(search.findViewById(R.id.search_clear));
		assertEquals("", box.getText().toString());
		assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
		assertFalse(search.isFinishing());
		tap(search.findViewById(R.id.search_clear));
		assertTrue(search.isFinishing());
	}

	@Test
	public void longPressShowsDetailsAndPlaysNothing() {
		// performLongClick returns true when the long press was handled; the dialog then lists the
		// file name and a size in MB, and no song is started.
		assertTrue(pages.allSongsList.getChildAt(0).performLongClick());
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String details = ((TextView) shadowOf(dialog).getView()).getText().toString();
		assertTrue(details.contains("MB") && details.contains("Alpha.wav"));
		assertNull(service.currentSong);
	}

	/**
	 * Taps the sleep entry and takes the newest dialog as the time picker it opened.
	 */
	TimePickerDialog sleepPicker() {
		tap(R.id.main_sleep);
		return (TimePickerDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void sleepTimerCountsDownThenStopsAndCloses() {
		// Play mode 2 is the mode that PhotoPlayerServiceTest shows keeping the same song when one
		// ends.
		main.prefs.edit().putInt("playmodel", 2).commit();
		tap(R.id.main_botoom_play);
		TimePickerDialog picker = sleepPicker();
		// Zero hours and one minute is a 60-second timer: after 30 seconds playback goes on and
		// the label reads under a minute, and after 61 seconds playback has stopped and the
		// activity is finishing.
		picker.updateTime(0, 1);
		tap(picker.getButton(TimePickerDialog.BUTTON_POSITIVE));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertTrue(PhotoPlayerService.isPlaying);
		assertTrue(text(R.id.main_sleep_tv).startsWith("00:00:"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertFalse(PhotoPlayerService.isPlaying);
		assertTrue(main.isFinishing());
	}

	@Test
	public void sleepTimerZeroAndCancelSetNothingSecondTapTurnsItOff() {
		// Confirming the picker as it opened, and then cancelling it, both leave the timer
		// inactive, and cancelling also clears the stored picker.
		tap(sleepPicker().getButton(TimePickerDialog.BUTTON_POSITIVE));
		assertFalse(main.panelController.timerActive);
		tap(sleepPicker().getButton(TimePickerDialog.BUTTON_NEGATIVE));
		assertFalse(main.panelController.timerActive);
		assertNull(main.panelController.timePicker);
		TimePickerDialog picker = sleepPicker();
		picker.updateTime(1, 0);
		tap(picker.getButton(TimePickerDialog.BUTTON_POSITIVE));
		assertTrue(main.prefs.getBoolean("cuttimer", false));
		// Tapping the sleep entry while a one-hour timer is set turns the timer off instead of
		// opening a picker, clears "cuttimer" and restores the label.
		tap(R.id.main_sleep);
		assertEquals("Sleep timer off", ShadowToast.getTextOfLatestToast());
		assertEquals("Sleep timer", text(R.id.main_sleep_tv));
		assertFalse(main.prefs.getBoolean("cuttimer", true));
	}

	@Test
	public void lockScreenSwitchTogglesWithToast() {
		// One tap sets the "screen" preference to false and shows a toast saying the lock-screen
		// player is off.
		tap(R.id.main_loackscreen);
		assertFalse(main.prefs.getBoolean("screen", true));
		assertEquals("Lock-screen player off", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void panelEntriesOpenTheirScreens() {
		tap(R.id.main_eq);
		assertEquals(PlayerEqualizerActivity.class.getName(), started());
		tap(R.id.main_scaning);
		assertEquals(PlayerSettingScanActivity.class.getName(), started());
		tap(R.id.main_skin_rl);
		assertEquals(PlayerSettingActivity.class.getName(), started());
		// The rate entry fires a view intent for the market URI built from this app's package
		// name.
		tap(R.id.main_rate);
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());
	}
}
