package start.photomusicplayer.equalizer;

import android.view.View;

/**
 * Shows the preset list, its rows bound to the stored index.
 */
class PresetOpenClickListener implements View.OnClickListener {

	final PresetPanel panel;

	PresetOpenClickListener(PresetPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.refresh();
		panel.view.setVisibility(View.VISIBLE);
	}
}
