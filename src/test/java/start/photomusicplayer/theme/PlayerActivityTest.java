package start.photomusicplayer.theme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import star.musicplayer.photomusicplayer.R;
import start.photomusicplayer.activity.PhotoPlayerService;
import start.photomusicplayer.host.HostMedia;
import start.photomusicplayer.settings.PlayerSettingThemActivity;
import start.photomusicplayer.util.SongStore;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
	Application app = RuntimeEnvironment.getApplication();
	PhotoPlayerService service;
	ActivityController<PlayerActivity> controller;
	PlayerActivity activity;
	/**
	 * The _id values HostMedia.addSong returned for Alpha, Beta and Gamma, used to read and write
	 * those rows directly.
	 */
	long a, b, c;

	@Before
	public void setUp() {
		// Frames run only as the clock moves: the spinning disc asks for frame after frame.
		ShadowChoreographer.setPaused(true);
		// Static fields keep their values from one test to the next in the same JVM, so each test
		// starts from stopped and no position.
		PhotoPlayerService.isPlaying = false;
		PhotoPlayerService.currentPosition = -1;
		// The provider must be registered before addSong, which inserts rows through the content
		// resolver.
		HostMedia.install();
		// Durations of 3000, 4000 and 5000 ms give end times of 00:03, 00:04 and 00:05.
		a = HostMedia.addSong("Alpha", "Ann", "First", 3000);
		b = HostMedia.addSong("Beta", "Bob", "Second", 4000);
		c = HostMedia.addSong("Gamma", "Cid", "Third", 5000);
	}

	void open(int theme) {
		// commit writes synchronously, so the index is stored before the activity is built and
		// reads it.
		prefs().edit().putInt("skinpicindex", theme).commit();
		// The service comes first because startService makes every bindService connect to this
		// instance, which the activity then reaches.
		service = HostMedia.startService();
		controller = Robolectric.buildActivity(PlayerActivity.class).setup();
		activity = controller.get();
		idle();
	}

	/** Plays the favourites (list 5) from the song at position. */
	void playFavourites(int position) throws Exception {
		// Hands the service the query result together with the list id, keyword and sort key it
		// came from.
		service.setPlaylist(new SongStore(app).querySongs(5, "", ""), 5, "", "");
		service.startPlay(position);
		idle();
	}

	SharedPreferences prefs() {
		return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
	}

	static void idle() {
		// Moves the paused main looper clock on by 20 ms and runs everything due in that span,
		// including choreographer frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	View view(int id) {
		return activity.findViewById(id);
	}

	String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	void click(int id) {
		view(id).performClick();
		idle();
	}

	int bg(int id) {
		// Returns the resource id the background was inflated from, so a test can tell which
		// drawable a button shows.
		return shadowOf(view(id).getBackground()).getCreatedFromResId();
	}

	void setComposer(long id, String value) {
		ContentValues values = new ContentValues();
		values.put("composer", value);
		// The selection matches the single row with this _id.
		app.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, "_id=" + id, null);
	}

	String composer(long id) {
		Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { "composer" }, "_id=" + id, null, null);
		cursor.moveToFirst();
		return cursor.getString(0);
	}

	@Test
	public void showsSongProgressAndSeeks() {
		// a zone half an hour off UTC shifts no minutes
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try {
			// The zone only needs to be set while the activity is built; finally restores it even
			// if open throws, so other tests are unaffected.
			open(0);
		} finally {
			TimeZone.setDefault(zone);
		}
		assertEquals("Alpha", text(R.id.paly_name));
		assertEquals("First", text(R.id.paly_artist));
		assertEquals("00:03", text(R.id.paly_endtime));
		assertEquals(R.drawable.favorite_false, bg(R.id.paly_favorite));
		activity.onPositionChanged(1500);
		idle();
		SeekBar bar = (SeekBar) view(R.id.play_seekbar);
		assertEquals(1500, bar.getProgress());
		// 1500 ms shows as 00:01, so partial seconds are dropped rather than rounded.
		assertEquals("00:01", text(R.id.paly_starttime));
		click(R.id.paly_paly);
		// Calls the listener directly with fromUser true, as a drag by the user would.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 2000, true);
		idle();
		// The player's position must land within 100 ms of 2000.
		assertEquals(2000, service.player.getCurrentPosition(), 100);
	}

	@Test
	public void playPauseSkipAndMode() {
		open(1);
		click(R.id.paly_paly);
		assertTrue(PhotoPlayerService.isPlaying);
		assertEquals(R.drawable.play_btn_pause, bg(R.id.paly_paly));
		click(R.id.paly_next);
		assertEquals("Beta", text(R.id.paly_name));
		click(R.id.paly_last);
		assertEquals("Alpha", text(R.id.paly_name));
		click(R.id.paly_paly);
		assertFalse(PhotoPlayerService.isPlaying);
		assertEquals(R.drawable.play_btn_play, bg(R.id.paly_paly));
		click(R.id.paly_model);
		// One click moves the stored mode from 0 to 1.
		assertEquals(1, prefs().getInt("playmodel", 0));
		assertEquals(R.drawable.play_loop, bg(R.id.paly_model));
		assertEquals(app.getString(R.string.play_model_list_loop), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void favouriteToggles() {
		open(2);
		click(R.id.paly_favorite);
		// Favouriting writes "fav" into the playing song's composer column; a second click writes
		// "ok" back.
		assertEquals("fav", composer(a));
		assertEquals(R.drawable.faverite_true, bg(R.id.paly_favorite));
		click(R.id.paly_favorite);
		assertEquals("ok", composer(a));
		assertEquals(R.drawable.favorite_false, bg(R.id.paly_favorite));
	}

	@Test
	public void listPanelPlaysATappedRowAndCloses() {
		open(2);
		click(R.id.paly_paly);
		click(R.id.play_curlist);
		View panel = view(R.id.play_curlist_lv);
		RecyclerView list = (RecyclerView) view(R.id.play_curlist_rv);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(3, list.getChildCount());
		// The playing row's title turns yellow; before the tap that is row 0, Alpha.
		assertEquals(Color.YELLOW, rowTitle(list, 0).getCurrentTextColor());
		list.getChildAt(2).performClick();
		idle();
		assertEquals(2, PhotoPlayerService.currentPosition);
		assertEquals("Gamma", text(R.id.paly_name));
		assertEquals(Color.YELLOW, rowTitle(list, 2).getCurrentTextColor());
		assertNotEquals(Color.YELLOW, rowTitle(list, 0).getCurrentTextColor());
		click(R.id.play_curlist_close);
		assertEquals(View.GONE, panel.getVisibility());
		click(R.id.play_curlist);
		// With the panel open, back only hides the panel and leaves the activity running.
		activity.onBackPressed();
		assertEquals(View.GONE, panel.getVisibility());
		assertFalse(activity.isFinishing());
	}

	static TextView rowTitle(RecyclerView list, int row) {
		return (TextView) list.getChildAt(row).findViewById(R.id.all_name_tv);
	}

	@Test
	public void themeListAndRebuildOnReturn() {
		open(0);
		click(R.id.paly_them);
		assertEquals(PlayerSettingThemActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The activity is stopped, given theme 2 and restarted to check that it rebuilds its
		// layout for the new theme and keeps the song.
		controller.pause().stop();
		prefs().edit().putInt("skinpicindex", 2).commit();
		controller.restart().resume();
		idle();
		assertNotNull(view(R.id.paly_theme2_wheel_left));
		assertEquals("Alpha", text(R.id.paly_name));
	}

	@Test
	public void backArrowCloses() {
		open(1);
		click(R.id.paly_back);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unfavouritedSongLeavesFavouritesAndNextPlays() throws Exception {
		// Each theme has a favourite button of its own.
		for (int theme = 0; theme < 3; theme++) {
			// Reset on every pass because the previous pass unfavourited Beta.
			setComposer(a, "fav");
			setComposer(b, "fav");
			setComposer(c, "fav");
			open(theme);
			// Starts at position 1, Beta, whose unfavouriting leaves Alpha and Gamma, with Gamma
			// at index 1 playing next.
			playFavourites(1);
			click(R.id.paly_favorite);
			assertEquals("ok", composer(b));
			assertEquals(2, service.getPlaylist().size());
			RecyclerView list = (RecyclerView) view(R.id.play_curlist_rv);
			assertEquals(2, list.getChildCount());
			assertTrue(PhotoPlayerService.isPlaying);
			assertEquals("Gamma", service.currentSong.getTitle());
			assertEquals("Gamma", text(R.id.paly_name));
			// only the playing row is highlighted
			assertNotEquals(Color.YELLOW, rowTitle(list, 0).getCurrentTextColor());
			assertEquals(Color.YELLOW, rowTitle(list, 1).getCurrentTextColor());
		}
	}

	@Test
	public void emptiedFavouritesAreRebuiltFromAllSongs() throws Exception {
		// Only Beta is a favourite, so list 5 holds one song and unfavouriting it empties the
		// list.
		setComposer(b, "fav");
		open(1);
		playFavourites(0);
		assertEquals("Beta", text(R.id.paly_name));
		click(R.id.paly_favorite);
		// The emptied favourites give way to list 3, all three songs, played from position 0,
		// Alpha.
		assertEquals(3, service.playingListId);
		assertEquals(3, service.getPlaylist().size());
		assertEquals(0, PhotoPlayerService.currentPosition);
		assertTrue(PhotoPlayerService.isPlaying);
		assertEquals("Alpha", text(R.id.paly_name));
	}
}
