package start.photomusicplayer.equalizer;

import android.view.View;

/**
 * Stores the tapped preset's position under "index", shows its name, loads and applies it and hides
 * the panel.
 */
class PresetChooseListener implements View.OnClickListener {

	final PresetPanel panel;
	private final int position;

	PresetChooseListener(PresetPanel panel, int position) {
		this.panel = panel;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		panel.service.editor.putInt("index", this.position);
		panel.service.editor.commit();
		panel.refresh();
		panel.controller.loadPreset();
		// While the effects are on, the loaded band levels go to the equalizer at once.
		if (panel.prefs.getBoolean("eqoff", true)) {
			panel.controller.enableEffects();
		}
		panel.view.setVisibility(View.GONE);
	}
}
