/*
 * Receives playback positions, sent by ThemeTwoPlayFragment.onProgress in the message's what
 * field, and shows them in the fragment's elapsed-time label and seek bar.
 */
package start.photomusicplayer.theme;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	final ThemeTwoPlayFragment fragment;

	ProgressHandler(ThemeTwoPlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		this.fragment.startTimeView.setText(this.fragment.timeFormat
				.format(msg.what));
		this.fragment.progressBar.setProgress(msg.what);
	}
}
