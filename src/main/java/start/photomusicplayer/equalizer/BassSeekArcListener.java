/*
 * Applies the bass arc's position as bass-boost strength. The percent text is updated, and the
 * position times ten becomes the strength, e.g. 100 gives 1000, which is held at 999. The value is
 * then stored on the controller, the BassBoost and customPreset.
 */
package start.photomusicplayer.equalizer;

import com.triggertrap.seekarc.SeekArc;

class BassSeekArcListener implements com.triggertrap.seekarc.f {
	final EqualizerController controller;
	
	BassSeekArcListener(EqualizerController controller) {
		this.controller = controller;
	}
	
	@Override
	public void a(SeekArc seekArc, int pos, boolean fromUser) {
		controller.bassText.setText(Integer.toString(pos) + "%");		
		int strength = pos * 10;
		// Keep the strength below 1000
		if (strength >= 1000) {
			strength = 999;
		}					
		// An exception here is swallowed; if setStrength throws, customPreset keeps its old
		// strength while bassStrength already holds the new one.
		try {
			controller.bassStrength = (short) strength;
			controller.bassBoost.setStrength(controller.bassStrength);
			controller.customPreset.setBassStrength(controller.bassStrength);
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
