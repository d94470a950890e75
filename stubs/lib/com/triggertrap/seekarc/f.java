// Stand-in for the shrunk SeekArc.OnSeekArcChangeListener (f) of the SeekArc library.
package com.triggertrap.seekarc;

public interface f {

	/** The progress changed, by touch when fromUser is true. */
	void a(SeekArc seekArc, int progress, boolean fromUser);

	/** A touch on the arc started. */
	void a(SeekArc seekArc);

	/** The touch on the arc ended. */
	void b(SeekArc seekArc);
}
