/*
 * Action callback that closes the screen-off activity when performed.
 */
package start.photomusicplayer.activity;

import start.photomusicplayer.view.ActionCallback;

class ScreenOffFinishCallback implements ActionCallback {
	final PhotoPlayerScreenOffActivity host;

	ScreenOffFinishCallback(PhotoPlayerScreenOffActivity value) {
		host = value;
	}

	@Override
	public void perform() {
		host.finish();
	}
}
