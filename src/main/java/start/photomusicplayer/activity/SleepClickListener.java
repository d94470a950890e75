/*
 * Sleep row click handler: each tap either cancels the running timer or opens the time picker.
 */
package start.photomusicplayer.activity;

import android.view.View;

class SleepClickListener implements View.OnClickListener {
	final MainPanelController owner;

	SleepClickListener(MainPanelController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.toggleSleepTimer();
	}

}
