/*
 * Callback that receives sleep countdown text ready for display.
 */
package start.photomusicplayer.activity;

public interface SleepTextListener {
	public void showSleepText(String timeText);
}
