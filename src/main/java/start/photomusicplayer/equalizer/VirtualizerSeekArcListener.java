/*
 * Applies the virtualizer arc's position as virtualizer strength. The percent text is updated, and
 * the position times ten becomes the strength, e.g. 100 gives 1000, which is held at 999. The
 * value is then stored on the controller, the Virtualizer and customPreset.
 */
package start.photomusicplayer.equalizer;

import com.triggertrap.seekarc.SeekArc;

class VirtualizerSeekArcListener implements com.triggertrap.seekarc.f {
	final EqualizerController controller;

	VirtualizerSeekArcListener(EqualizerController controller) {
		this.controller = controller;
	}

	@Override
	public void a(SeekArc seekArc, int pos, boolean fromUser) {
		controller.virtualizerText.setText(Integer.toString(pos) + "%");		
		int strength = pos * 10;
		// Keep the strength below 1000
		if (strength >= 1000) {
			strength = 999;
		}					
		// An exception here is swallowed; if setStrength throws, customPreset keeps its old
		// strength while virtualizerStrength already holds the new one.
		try {
			controller.virtualizerStrength = (short) strength;
			controller.virtualizer.setStrength(controller.virtualizerStrength);
			controller.customPreset.setVirtualizerStrength(controller.virtualizerStrength);
		} catch (Exception e) {
		}
	}

	@Override
	public void a(SeekArc seekArc) {
	}

	@Override
	public void b(SeekArc seekArc) {
	}
}
