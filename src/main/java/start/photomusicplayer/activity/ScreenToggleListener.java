/*
 * Click handler that flips the screen preference, which the broadcast receiver reads on screen-off
 * to decide whether to open the screen-off activity, and confirms the new state with a toast.
 */
package start.photomusicplayer.activity;

import android.view.View;
import android.widget.Toast;

import star.musicplayer.photomusicplayer.R;

class ScreenToggleListener implements View.OnClickListener {
	final MainPanelController owner;

	ScreenToggleListener(MainPanelController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// An unset key counts as on, so the first click turns it off.
		if (owner.prefs.getBoolean("screen", true)) {
			owner.prefsEditor.putBoolean("screen", false);
			owner.prefsEditor.commit();
			Toast.makeText(
					owner.activity,
					owner.activity
							.getText(R.string.seting_screen_close),
					Toast.LENGTH_SHORT).show();
		} else {
			owner.prefsEditor.putBoolean("screen", true);
			owner.prefsEditor.commit();
			Toast.makeText(
					owner.activity,
					owner.activity
							.getText(R.string.seting_screen_open),
					Toast.LENGTH_SHORT).show();
		}
	}

}
