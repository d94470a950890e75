package start.photomusicplayer.equalizer;

/**
 * Display data for one band row: label, band index, level, minimum and slider range.
 */
public class BandInfo {
	String label;
	short index;
	Short range;
	Short level;
	Short minLevel;

	public BandInfo() {
	}

	public BandInfo(String label, short index, Short minLevel, Short level,
			Short range) {
		this.label = label;
		this.index = index;
		// Stored crosswise: the third argument becomes range and the fifth becomes minLevel.
		// populateBands passes the values in that order.
		this.range = minLevel;
		this.level = level;
		this.minLevel = range;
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
