/*
 * Sends the screen-off activity's previous button to its service, which must already be bound; I/O
 * errors are only printed.
 */
package start.photomusicplayer.activity;

import android.view.View;
import android.view.View.OnClickListener;

import java.io.IOException;

class ScreenOffLastListener implements OnClickListener {
	final PhotoPlayerScreenOffActivity host;

	ScreenOffLastListener(PhotoPlayerScreenOffActivity value) {
		host = value;
	}

	@Override
	public void onClick(View arg0) {
		try {
			host.service.previous();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
