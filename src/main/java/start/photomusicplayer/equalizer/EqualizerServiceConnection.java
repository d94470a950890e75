/*
 * Finishes setting up the equalizer screen once the player service is bound. It stores the service
 * on the activity, attaches the preset panel, then initialises the equalizer and loads the
 * selected preset.
 */
package start.photomusicplayer.equalizer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import start.photomusicplayer.activity.PlayerBinder;

class EqualizerServiceConnection implements ServiceConnection {
	
	final PlayerEqualizerActivity activity;
	
	EqualizerServiceConnection(PlayerEqualizerActivity act) {
		activity = act;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		PlayerBinder playerBinder = (PlayerBinder) service;
		activity.service = playerBinder.getService();
		if (this.activity.panel != null) {
			this.activity.panel.attach(this.activity.service, this.activity.controller);
		}
		if (this.activity.controller != null) {
			// initEqualizer must come before loadPreset, which uses the views, player and
			// equalizer that it sets up.
			this.activity.controller.initEqualizer(this.activity.service, this.activity.panel);
			this.activity.controller.loadPreset();
		}
	}
	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
	
}
