/*
 * Cycles the saved play mode on each tap, 0 to 1 to 2 to 3 and back to 0. The value is stored
 * under "playmodel", and the button icon switches to loop, one, random or order to match the new
 * value.
 */
package start.photomusicplayer.activity;

import android.view.View;
import android.view.View.OnClickListener;

import star.musicplayer.photomusicplayer.R;

class PlayModeClickListener implements OnClickListener {

	final PhotoPlayerScreenOffActivity host;

	PlayModeClickListener(PhotoPlayerScreenOffActivity value) {
		host = value;
	}

	@Override
	public void onClick(View arg0) {
		// The stored value is read first, so the cycle follows whatever was last committed; a
		// value outside 0 to 3 matches no branch and is committed unchanged.
		host.playMode = host.preferences.getInt("playmodel", 0);
		if (host.playMode == 0) {
			host.editor.putInt("playmodel", 1);
			host.playModeButton.setBackgroundResource(R.drawable.play_loop);
		} else if (host.playMode == 1) {
			host.editor.putInt("playmodel", 2);
			host.playModeButton
					.setBackgroundResource(R.drawable.play_one);
		} else if (host.playMode == 2) {
			host.editor.putInt("playmodel", 3);
			host.playModeButton
					.setBackgroundResource(R.drawable.play_random);
		} else if (host.playMode == 3) {
			host.editor.putInt("playmodel", 0);
			host.playModeButton
					.setBackgroundResource(R.drawable.play_order);
		}
		host.editor.commit();
	}
}
