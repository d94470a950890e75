/*
 * Sets the music stream volume from the volume bar and updates the percent text.
 */
package start.photomusicplayer.equalizer;

import android.media.AudioManager;
import android.widget.SeekBar;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener{
	
	final PlayerEqualizerActivity activity;
	
	VolumeSeekBarListener(PlayerEqualizerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Runs on every progress change, including the receiver's setProgress calls; flags 0
		// requests no system volume panel or sound.
		activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		activity.volumeBar.setProgress(progress);				
		// E.g. progress 10 with max 15 gives 1000 / 15 = 66 %.
		activity.volumeText.setText(String.valueOf(((progress*100)/activity.maxVolume))+" %");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
