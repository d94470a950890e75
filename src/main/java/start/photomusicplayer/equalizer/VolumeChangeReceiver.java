/*
 * Keeps the equalizer screen's volume bar and percent text in step with the music stream's volume
 * whenever a volume-changed broadcast arrives.
 */
package start.photomusicplayer.equalizer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

class VolumeChangeReceiver extends BroadcastReceiver{
	
	final PlayerEqualizerActivity activity;
	
	VolumeChangeReceiver(PlayerEqualizerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
			// Reads the music stream volume rather than the broadcast's extras, so a change on any
			// stream refreshes the bar with the music volume.
			activity.currentVolume=activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			activity.volumeBar.setProgress(activity.currentVolume);				
			activity.volumeText.setText(String.valueOf(((activity.currentVolume*100)/activity.maxVolume))+" %");
		}
	}
	
}
