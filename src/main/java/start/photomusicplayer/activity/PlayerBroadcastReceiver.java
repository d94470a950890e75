/*
 * Turns broadcasts into player service actions: a custom action carries a click code for previous,
 * play or pause, next, or full shutdown, and screen-off opens the screen-off activity while music
 * plays.
 */
package start.photomusicplayer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;

import start.photomusicplayer.util.ActivityRegistry;

class PlayerBroadcastReceiver extends BroadcastReceiver {
	final PhotoPlayerService service;

	PlayerBroadcastReceiver(PhotoPlayerService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(
				"playserviceaction")) {
			// A missing code defaults to 0, the play/pause toggle.
			int click = intent.getExtras().getInt(
					"clic", 0);
			if (click == 2) {
				try {
					service.previous();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (click == 0) {
				if (PhotoPlayerService.isPlaying) {
					service.pause();
				} else {
					try {
						// Restarts from the service's stored currentPosition.
						service.play(PhotoPlayerService.currentPosition);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} else if (click == 1) {
				try {
					service.next();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else if (click == 3) {
				//关闭APP服务
				service.pause();
				// The player is released and nulled after pausing, so later null checks skip it;
				// then the notification and registered activities are cleared.
				service.player.release();
				service.player = null;
				service.stopForeground(true);
				service.notificationManager.cancel(-1234);
				ActivityRegistry.getInstance().clear();
			}
		}
		if (intent.getAction()
				.equals(Intent.ACTION_SCREEN_OFF)) {
			if (PhotoPlayerService.isPlaying && service.prefs.getBoolean("screen", true)) {
				Intent i = new Intent(
						service,
						PhotoPlayerScreenOffActivity.class);
				// NEW_TASK is needed because the activity is started from a service context.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				service.getApplication()
						.startActivity(i);
			}
		}
	}
}
