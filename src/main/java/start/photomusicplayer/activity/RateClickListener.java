/*
 * Click handler for the rate row; the view intent is built from the running package name, so it
 * follows whatever package the app is installed under.
 */
package start.photomusicplayer.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateClickListener implements View.OnClickListener {
	final MainPanelController owner;

	RateClickListener(MainPanelController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Opens the app's page in the store.
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + owner.activity.getPackageName())));
	}
}
