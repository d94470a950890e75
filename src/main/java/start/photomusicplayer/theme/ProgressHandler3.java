/*
 * Applies a playback position, given in milliseconds as the message's what code, to the fragment's
 * start-time label and seek bar on the handler's thread.
 */
package start.photomusicplayer.theme;

import android.os.Handler;
import android.os.Message;

class ProgressHandler3 extends Handler {

		final PlayerThemeFragment fragment;

		ProgressHandler3(PlayerThemeFragment themeFragment3) {
			fragment = themeFragment3;
		}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		fragment. startTimeView.setText(fragment.timeFormat.format(msg.what));
		
		fragment.seekBar.setProgress(msg.what);
	}
	
}
