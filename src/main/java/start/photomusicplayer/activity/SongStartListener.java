/*
 * Callback told which song has started playing, with its info.
 */
package start.photomusicplayer.activity;

public interface SongStartListener {
	public void onSongStarted(SongInfo songInfo);
}
