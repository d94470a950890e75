package start.photomusicplayer.activity;

/**
 * Told by the service each time playback is paused.
 */
public interface MainPlayerListener {
	public void onPlayerPaused();
}
