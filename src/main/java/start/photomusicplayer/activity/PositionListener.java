/*
 * Callback that receives a playback position value as a long.
 */
package start.photomusicplayer.activity;

public interface PositionListener {
	public void onPositionChanged(long position);
}
