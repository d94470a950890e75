/*
 * Steps back to the previous song through the fragment's player service, then resets the seek bar
 * and elapsed-time label to the start. Taps before a service is bound do nothing.
 */
package start.photomusicplayer.theme;

import android.view.View;

import java.io.IOException;

class PreviousClickListener implements View.OnClickListener {
	final ThemeTwoPlayFragment fragment;

	PreviousClickListener(ThemeTwoPlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			if (this.fragment.playerService != null) {
				this.fragment.playerService.previous();
				this.fragment.progressBar.setProgress(0);
				this.fragment.startTimeView.setText(this.fragment.timeFormat
						.format(0));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
