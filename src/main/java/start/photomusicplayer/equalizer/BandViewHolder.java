/*
 * Holds one band row's views, looked up once from the inflated item: the vertical seek bar for the
 * level, the frequency text and the current-level text, which BandAdapter fills when binding.
 */
package start.photomusicplayer.equalizer;

import android.support.v7.widget.dn;
import android.view.View;
import android.widget.TextView;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import star.musicplayer.photomusicplayer.R;

class BandViewHolder extends dn {

	VerticalSeekBar bandSeekBar;
	TextView hzText, posText;
	final BandAdapter adapter;

	public BandViewHolder(BandAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		this.hzText = ((TextView) itemView.findViewById(R.id.equalizer_hz));
		this.posText = ((TextView) itemView.findViewById(R.id.equalizer_curpos));
		bandSeekBar = ((VerticalSeekBar) itemView
				.findViewById(R.id.equalizer_mySeekBar));
	}
}
