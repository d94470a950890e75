/*
 * Skips to the next song through the fragment's player service. It then resets the seek bar and
 * elapsed-time label to 0, which timeFormat shows as 00:00.
 */
package start.photomusicplayer.theme;

import android.view.View;

import java.io.IOException;

class NextClickListener implements View.OnClickListener {
	final ThemeTwoPlayFragment fragment;

	NextClickListener(ThemeTwoPlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			if (this.fragment.playerService != null) {
				this.fragment.playerService.next();
				this.fragment.progressBar.setProgress(0);
				this.fragment.startTimeView.setText(this.fragment.timeFormat
						.format(0));
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}
}
