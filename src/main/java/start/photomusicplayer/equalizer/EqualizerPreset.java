/*
 * Holds a named list of band levels in millibels plus bass and virtualizer strengths; the preset
 * list is written as JSON through these getters.
 */
package start.photomusicplayer.equalizer;

import java.util.List;

public class EqualizerPreset {

	String name;
	List<Short> bands;
	Short bassStrength;
	Short virtualizerStrength;

	public EqualizerPreset() {
	}

	public EqualizerPreset(String name, List bands, short bassStrength,
			short virtualizerStrength) {
		this.name = name;
		// Keeps the given list itself, not a copy, so callers needing an independent preset pass a
		// fresh list, as loadPreset and SavePresetClickListener do.
		this.bands = bands;
		this.virtualizerStrength = Short.valueOf(virtualizerStrength);
		this.bassStrength = Short.valueOf(bassStrength);
	}

	public Short getBassStrength() {
		return this.bassStrength;
	}

	public void setBassStrength(Short strength) {
		this.bassStrength = strength;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Short getVirtualizerStrength() {
		return this.virtualizerStrength;
	}

	public void setVirtualizerStrength(Short strength) {
		this.virtualizerStrength = strength;
	}

	public String getName() {
		return this.name;
	}

	public List getBands() {
		return this.bands;
	}
}
