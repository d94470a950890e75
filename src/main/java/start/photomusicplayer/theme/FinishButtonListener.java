/*
 * Closes the PlayerActivity it was given when its view is tapped, by calling finish() on it.
 */
package start.photomusicplayer.theme;

import android.view.View;

class FinishButtonListener implements View.OnClickListener {
	final PlayerActivity activity;

	FinishButtonListener(PlayerActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.finish();
	}
}
