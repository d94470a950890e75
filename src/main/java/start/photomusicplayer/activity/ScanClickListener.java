/*
 * Click handler for the scan row: starts PlayerSettingScanActivity from the panel's activity with
 * a plain explicit intent carrying no extras.
 */
package start.photomusicplayer.activity;

import android.content.Intent;
import android.view.View;

import start.photomusicplayer.settings.PlayerSettingScanActivity;

class ScanClickListener implements View.OnClickListener {
	final MainPanelController owner;

	ScanClickListener(MainPanelController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent scanIntent = new Intent(owner.activity,PlayerSettingScanActivity.class);
		owner.activity.startActivity(scanIntent);
	}
}
