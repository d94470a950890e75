/*
 * Seeks the PlayerThemeFragment's player service when the user drags its seek bar, and shows the
 * new position as elapsed time.
 */
package start.photomusicplayer.theme;

import android.widget.SeekBar;

import java.io.IOException;

class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {
	final PlayerThemeFragment fragment;

	SeekProgressListener(PlayerThemeFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		// fromUser is false for setProgress calls made by code, so periodic position updates never
		// trigger a seek.
		if (fromUser) {
			try {
				if (this.fragment.playerService != null) {
					this.fragment.playerService.seekTo(progress);
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			this.fragment.startTimeView.setText(this.fragment.timeFormat
					.format(progress));
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
