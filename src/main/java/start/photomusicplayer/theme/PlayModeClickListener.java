/*
 * Advances the play mode stored under "playmodel" one step on each tap, cycling 0 → 1 → 2 → 3 → 0,
 * and shows the matching icon and a short toast. The mode is re-read from preferences before each
 * step, and the new value is committed at the end.
 */
package start.photomusicplayer.theme;

import android.view.View;
import android.widget.Toast;

import star.musicplayer.photomusicplayer.R;

class PlayModeClickListener implements View.OnClickListener {
	final ThemeTwoPlayFragment fragment;

	PlayModeClickListener(ThemeTwoPlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// A stored value outside 0 to 3 matches no branch, so the mode, icon and toast all stay
		// unchanged.
		this.fragment.playMode = this.fragment.prefs.getInt("playmodel", 0);
		if (this.fragment.playMode == 0) {
			this.fragment.prefsEditor.putInt("playmodel", 1);
			this.fragment.modeButton.setBackgroundResource(R.drawable.play_loop);
			Toast.makeText(this.fragment.context,
					this.fragment.context.getText(R.string.play_model_list_loop), Toast.LENGTH_SHORT).show();

		} else if (this.fragment.playMode == 1) {
			this.fragment.prefsEditor.putInt("playmodel", 2);
			this.fragment.modeButton.setBackgroundResource(R.drawable.play_one);
			Toast.makeText(this.fragment.context,
					this.fragment.context.getText(R.string.play_model_sigle_loop), Toast.LENGTH_SHORT).show();

		} else if (this.fragment.playMode == 2) {
			this.fragment.prefsEditor.putInt("playmodel", 3);
			this.fragment.modeButton.setBackgroundResource(R.drawable.play_random);
			Toast.makeText(this.fragment.context,
					this.fragment.context.getText(R.string.play_model_list_random), Toast.LENGTH_SHORT).show();

		} else if (this.fragment.playMode == 3) {
			this.fragment.prefsEditor.putInt("playmodel", 0);
			Toast.makeText(this.fragment.context,
					this.fragment.context.getText(R.string.play_model_list_order), Toast.LENGTH_SHORT).show();
			this.fragment.modeButton.setBackgroundResource(R.drawable.play_order);
		}
		// commit() writes synchronously, so the next tap's getInt already sees the new mode.
		this.fragment.prefsEditor.commit();
		

	}
}
