/*
 * Click handler for the skin row that starts PlayerSettingActivity with an explicit intent
 * carrying no extras; it uses startActivity, so no result comes back.
 */
package start.photomusicplayer.activity;

import android.content.Intent;
import android.view.View;

import start.photomusicplayer.settings.PlayerSettingActivity;

class SkinClickListener implements View.OnClickListener {
	final MainPanelController owner;

	SkinClickListener(MainPanelController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Opens the skin settings, launched from the panel's activity.
		Intent skinIntent = new Intent(
				owner.activity,
				PlayerSettingActivity.class);
		owner.activity.startActivity(skinIntent);
	}
}
