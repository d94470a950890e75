package start.photomusicplayer.util;

import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.photomusicplayer.activity.SongInfo;
import start.photomusicplayer.host.HostMedia;

@RunWith(RobolectricTestRunner.class)
public class SongStoreTest {
	SongStore store = new SongStore(RuntimeEnvironment.getApplication());

	String titles(int listId, String keyword, String sortKey) {
		List<String> titles = new ArrayList<String>();
		for (Object song : store.querySongs(listId, keyword, sortKey)) {
			titles.add(((SongInfo) song).getTitle());
		}
		return String.join(",", titles);
	}

	void set(long id, String column, Object value) {
		ContentValues values = new ContentValues();
		// The value goes in as text; the INTEGER affinity of date_modified in SQLite stores
		// numeric text as an integer.
		values.put(column, value.toString());
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		resolver.update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, "_id=" + id, null);
	}

	@Test
	public void listsOfTheSongStore() {
		// The provider is installed inside the test because the class has no setup method.
		HostMedia.install();
		long alpha = HostMedia.addSong("Alpha", "Ann", "Sea", 1500);
		long beta = HostMedia.addSong("Beta", "Bob", "Sky", 1000);
		HostMedia.addSong("Gamma", "Cy", "Seaside", 1000);
		set(beta, "composer", "fav");
		set(alpha, "date_modified", System.currentTimeMillis());

		// List 3 returns rows in insertion order.
		assertEquals("Alpha,Beta,Gamma", titles(3, "", ""));
		assertEquals("Gamma,Beta,Alpha", titles(0, "", "title DESC"));
		assertEquals("Beta", titles(5, "fav", ""));
		// "sea" matches the albums Sea and Seaside regardless of case, "bo" the artist Bob, "amm"
		// the title Gamma.
		assertEquals("Alpha,Gamma", titles(6, "sea", ""));
		assertEquals("Beta", titles(6, "bo", ""));
		assertEquals("Gamma", titles(6, "amm", ""));
		// List 4 gives the latest date_added first; HostMedia's clock makes each later song
		// strictly later.
		assertEquals("Gamma,Beta,Alpha", titles(4, "", ""));
		// Alpha's date_modified in milliseconds is far larger than the seconds the others hold, so
		// list 2 puts it first.
		assertEquals("Alpha", titles(2, "", "").split(",")[0]);

		// Index 1 in list 3 is Beta, the song marked "fav" with 1000 ms.
		SongInfo song = (SongInfo) store.querySongs(3, "", "").get(1);
		assertEquals(1000, song.getDuration());
		assertEquals("fav", song.getComposer());
		assertTrue(store.containsPath(song.getPath()));
		// Only the exact path matches; the same path with a suffix is not found.
		assertFalse(store.containsPath(song.getPath() + ".x"));
	}
}
