package start.photomusicplayer.activity;

/**
 * Receives a long press on a song row, with the row's song and position.
 */
public interface SongLongClickListener {
	public void onSongLongClick(SongInfo song, int position);
}
