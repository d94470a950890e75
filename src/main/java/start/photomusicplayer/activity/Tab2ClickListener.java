/*
 * Shows tab 2 of the main page controller when tapped.
 */
package start.photomusicplayer.activity;

import android.view.View;
import android.view.View.OnClickListener;

class Tab2ClickListener implements OnClickListener {

	final MainPageController host;

	Tab2ClickListener(MainPageController value) {
		host = value;
	}

	@Override
	public void onClick(View arg0) {
		host.showTab(2);
	}
}
