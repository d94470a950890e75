package start.photomusicplayer.activity;

import android.app.Activity;
import android.support.v7.a.p;
import android.widget.TextView;

import star.musicplayer.photomusicplayer.R;

/**
 * Long presses on song rows: shows the song's title, artist, album, size and path in a dialog.
 */
public class SearchController implements SongLongClickListener
{
	Activity activity;
	PhotoPlayerService service;
	SongListAdapter adapter;

	public SearchController(Activity value)
	{
		activity = value;
	}

	public void setService(PhotoPlayerService value)
	{
		service = value;
	}

	public void setAdapter(SongListAdapter value)
	{
		adapter = value;
	}

	@Override
	public void onSongLongClick(SongInfo song, int position)
	{
		TextView details = new TextView(activity);
		details.setPadding(48, 24, 48, 0);
		details.setText(activity.getString(R.string.main_song_details, song.getTitle(),
				song.getArtist(), song.getAlbum(), song.formatSize(), song.getPath()));
		// The dialog only shows; its button closes it.
		new p(activity).a(activity.getString(R.string.main_song_info)).b(details)
				.a(activity.getString(R.string.main_ok), null).c();
	}
}
