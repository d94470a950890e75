/*
 * Calls the main page controller's toggle on every tap.
 */
package start.photomusicplayer.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ToggleClickListener implements OnClickListener {

	final MainPageController host;

	ToggleClickListener(MainPageController value) {
		host = value;
	}

	@Override
	public void onClick(View arg0) {
		host.toggle();
	}
}
