/*
 * Holds one equalizer band's display label, band index, level span, current level and minimum
 * level, set through the constructor and read through getters.
 */
package start.photomusicplayer.equalizer;

public class BandInfo {
	String label;
	short index;
	/**
	 * range, level and minLevel are boxed and stay null when the no-argument constructor is used.
	 */
	Short range;
	Short level;
	Short minLevel;

	public BandInfo() {
	}

	public BandInfo(String label, short index, Short range, Short level,
			Short minLevel) {
		this.label = label;
		this.index = index;
		this.range = range;
		this.level = level;
		this.minLevel = minLevel;
	}

	public Short getMinLevel() {
		return this.minLevel;
	}

	public String getLabel() {
		return this.label;
	}

	public short getIndex() {
		return this.index;
	}

	public Short getRange() {
		return this.range;
	}

	public Short getLevel() {
		return this.level;
	}
}
