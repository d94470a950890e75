package start.photomusicplayer.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import start.photomusicplayer.activity.SongInfo;

/**
 * The song store: reads the songs of each list from the media store.
 */
public class SongStore {
	ContentResolver resolver;
	Uri mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
	String[] columns = new String[] { MediaStore.Audio.Media._ID,
			MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
			MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM,
			MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.COMPOSER,
			MediaStore.Audio.Media.SIZE };

	public SongStore(Context context) {
		resolver = context.getContentResolver();
	}

	/**
	 * List 5 holds the favourites (composer "fav"), 6 the songs whose title, artist or album holds
	 * the keyword, 2 the recently played and 4 the recently added; any other list holds every song
	 * by title. A non-empty sortKey replaces the order.
	 */
	public List querySongs(int listId, String keyword, String sortKey) {
		String selection = null;
		String[] selectionArgs = null;
		String order = MediaStore.Audio.Media.TITLE;
		if (listId == 5) {
			selection = MediaStore.Audio.Media.COMPOSER + " = ?";
			selectionArgs = new String[] { "fav" };
		} else if (listId == 6) {
			selection = MediaStore.Audio.Media.TITLE + " LIKE ? OR "
					+ MediaStore.Audio.Media.ARTIST + " LIKE ? OR "
					+ MediaStore.Audio.Media.ALBUM + " LIKE ?";
			String pattern = "%" + keyword + "%";
			selectionArgs = new String[] { pattern, pattern, pattern };
		} else if (listId == 2) {
			order = MediaStore.Audio.Media.DATE_MODIFIED + " DESC";
		} else if (listId == 4) {
			order = MediaStore.Audio.Media.DATE_ADDED + " DESC";
		}
		if (!TextUtils.isEmpty(sortKey)) {
			order = sortKey;
		}
		List songs = new ArrayList();
		Cursor cursor = resolver.query(mediaUri, columns, selection,
				selectionArgs, order);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				songs.add(new SongInfo(cursor.getLong(0), cursor.getString(1),
						cursor.getString(2), cursor.getLong(3), cursor
								.getString(4), cursor.getString(5), cursor
								.getString(6), cursor.getLong(7)));
			}
			cursor.close();
		}
		return songs;
	}

	/**
	 * Whether the media store has a song at this file path.
	 */
	public boolean containsPath(String path) {
		Cursor cursor = resolver.query(mediaUri,
				new String[] { MediaStore.Audio.Media._ID },
				MediaStore.Audio.Media.DATA + " = ?", new String[] { path },
				null);
		boolean found = false;
		if (cursor != null) {
			found = cursor.getCount() > 0;
			cursor.close();
		}
		return found;
	}
}
