/*
 * Main-panel handler: any message it receives, whatever its what code, makes the background
 * animator reapply the skin.
 */
package start.photomusicplayer.activity;

import android.os.Handler;
import android.os.Message;

class SettingsHandler extends Handler {
	final MainPanelController owner;

	SettingsHandler(MainPanelController owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		owner.backgroundAnimator.applySkin();
	}

}
