/*
 * Callback told which song has been loaded, with its info.
 */
package start.photomusicplayer.activity;

public interface SongLoadListener {
	public void onSongLoaded(SongInfo songInfo);
}
