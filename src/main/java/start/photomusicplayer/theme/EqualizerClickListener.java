/*
 * Opens the equalizer screen when its view is tapped. It starts PlayerEqualizerActivity from the
 * context of the ThemeTwoPlayFragment it was built with.
 */
package start.photomusicplayer.theme;

import android.content.Intent;
import android.view.View;

import start.photomusicplayer.equalizer.PlayerEqualizerActivity;

class EqualizerClickListener implements View.OnClickListener {
	final ThemeTwoPlayFragment fragment;

	EqualizerClickListener(ThemeTwoPlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.fragment.context,
				PlayerEqualizerActivity.class);
		this.fragment.context.startActivity(intent);

	}
}
