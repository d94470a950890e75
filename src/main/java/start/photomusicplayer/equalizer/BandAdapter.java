/*
 * Supplies one row per entry in the controller's bandInfos list. Row holders are inflated from the
 * equalizer item layout. Binding sets each row's seek bar range and position, its frequency label
 * and its level text, then attaches a BandSeekBarListener that knows that row's position.
 */
package start.photomusicplayer.equalizer;

import android.support.v7.widget.cn;
import android.support.v7.widget.dn;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import star.musicplayer.photomusicplayer.R;

public class BandAdapter extends cn {
	
	final EqualizerController controller;
	
	public BandAdapter(EqualizerController controller) {
		this.controller = controller;
	}

	@Override
	public int a() {
		// The row count follows bandInfos, which populateBands fills with five entries.
		return this.controller.bandInfos.size();
	}

	@Override
	public dn a(ViewGroup parent, int viewType) {
		return createBandHolder(parent, viewType);
	}

	@Override
	public void a(dn holder, int position) {
		bindBandHolder((BandViewHolder) holder, position);
	}
	
	public void bindBandHolder(BandViewHolder holder, int position) {
		
		// Uses controller.bandInfo while binding. BandSeekBarListener points it at its own row's
		// BandInfo when a drag starts, so a drag moves the touched band.
		this.controller.bandInfo = (BandInfo) this.controller.bandInfos.get(position);		
		holder.bandSeekBar.setMax(this.controller.bandInfo.getRange());
		// Progress is counted up from the minimum, e.g. level -300 with minimum -1500 gives
		// progress 1200 on a bar whose max is 3000.
		holder.bandSeekBar.setProgress(this.controller.bandInfo.getLevel() - this.controller.bandInfo.getMinLevel());
		holder.hzText.setText(this.controller.bandInfo.getLabel());
		// Levels are in millibels, so dividing by 100 gives decibels; integer division drops the
		// fraction, e.g. 350 shows as 3DB.
		holder.posText.setText(this.controller.bandInfo.getLevel()/100 + "DB");
		holder.bandSeekBar.setOnSeekBarChangeListener(new BandSeekBarListener(this, holder, position));	
	}
	
	public BandViewHolder createBandHolder(ViewGroup parent, int viewType) {
		return new BandViewHolder(this,
				LayoutInflater.from(parent.getContext())
						.inflate(R.layout.equalizer_perpro_item, parent, false));
	}
}
