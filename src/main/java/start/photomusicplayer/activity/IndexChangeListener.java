/*
 * Callback contract for receiving a new integer index when it changes.
 */
package start.photomusicplayer.activity;

public interface IndexChangeListener {
	public void onIndexChanged(int index);
}
