/*
 * Moves a PlayerThemeFragment's player service to the previous song and resets its seekBar and
 * elapsed-time label to 0. Clicks before playerService is set are ignored, and an IOException from
 * the service is only printed.
 */
package start.photomusicplayer.theme;

import android.view.View;

import java.io.IOException;

class PreviousClickListener3 implements View.OnClickListener {
	final PlayerThemeFragment fragment;

	PreviousClickListener3(PlayerThemeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		try {
			if (this.fragment.playerService != null) {
				this.fragment.playerService.previous();
				this.fragment.seekBar.setProgress(0);
				this.fragment.startTimeView.setText(this.fragment.timeFormat
						.format(0));
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
