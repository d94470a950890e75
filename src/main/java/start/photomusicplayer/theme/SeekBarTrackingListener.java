/*
 * Lets the user seek in a ThemeTwoPlayFragment: only changes made by the user reach the service,
 * and the elapsed-time label follows the bar. Progress set by code, such as from ProgressHandler,
 * is ignored, so updates never loop back into seekTo.
 */
package start.photomusicplayer.theme;

import android.widget.SeekBar;

import java.io.IOException;

class SeekBarTrackingListener implements SeekBar.OnSeekBarChangeListener {
	final ThemeTwoPlayFragment fragment;

	SeekBarTrackingListener(ThemeTwoPlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		if (fromUser) {
			try {
				if (this.fragment.playerService != null) {
					this.fragment.playerService.seekTo(progress);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			this.fragment.startTimeView.setText(this.fragment.timeFormat.format(progress));
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
