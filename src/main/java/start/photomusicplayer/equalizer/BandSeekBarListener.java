/*
 * Reacts to drags on one band's seek bar. At drag start it selects that row's band and turns the
 * equalizer on if it is off. If a stored preset other than the custom slot is selected, it also
 * switches to the custom slot and opens the save-preset dialog. While the user drags, it applies
 * the new level to the equalizer and updates the row text and the graph. At drag end it copies the
 * equalizer's level into customPreset and saves all presets as JSON under "equalizerlist".
 */
package start.photomusicplayer.equalizer;

import android.widget.SeekBar;

import com.alibaba.fastjson.JSON;

import star.musicplayer.photomusicplayer.R;

class BandSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final BandAdapter adapter;

	private final BandViewHolder holder;
	private final int position;
	
	BandSeekBarListener(BandAdapter adapter, BandViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {	
		// Only user drags change levels; the setProgress calls made while binding rows report
		// fromUser false and are skipped.
		if(fromUser){
        try{                
		// Progress counts up from the minimum, so minimum plus progress gives the level back, e.g.
		// -1500 + 1200 = -300.
		this.adapter.controller.equalizer.setBandLevel(
				this.adapter.controller.bandInfo.getIndex(), (short) (this.adapter.controller.bandInfo.getMinLevel() + progress));		
        }catch(Exception e){
        	
        }
        // Reads the level back from the equalizer, so the text shows what the equalizer holds even
        // if setBandLevel threw.
        this.holder.posText.setText(this.adapter.controller.equalizer.getBandLevel(
				this.adapter.controller.bandInfo.getIndex())/100+ "DB");
		// The graph gets progress/100, e.g. 1200 gives 12.0, which matches loadPreset's (level +
		// 1500) / 100 when the minimum is -1500.
		adapter.controller.graph.values.set(this.position, progress/100.0);
		adapter.controller.graph.invalidate();
	}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// The touched row's band is the one this drag moves.
		this.adapter.controller.bandInfo = (BandInfo) this.adapter.controller.bandInfos.get(this.position);
		// Index 0 is the custom slot; the default 1 applies when no index is stored.
		this.adapter.controller.presetIndex = adapter.controller.prefs.getInt("index", 1);
		if((this.adapter.controller.equalizer!=null)&&(!this.adapter.controller.equalizer.getEnabled())){
			this.adapter.controller.equalizer.setEnabled(true);
		}
		// When leaving a stored preset, slot 0 is overwritten with customPreset, index 0 is saved,
		// and the user is offered a dialog to save the levels under a new name.
		if (this.adapter.controller.presetIndex != 0) {			
			this.adapter.controller.panel.presetNameText.setText(this.adapter.controller.activity.getString(R.string.eq_custom));
			this.adapter.controller.service.presetStore.presets
					.set(0, this.adapter.controller.customPreset);
			this.adapter.controller.service.editor.putInt("index", 0);
			this.adapter.controller.service.editor.commit();
			this.adapter.controller.panel.selectedIndex = 0;
			this.adapter.controller.panel.controller.showSavePresetDialog();
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The band is recorded from the equalizer rather than from the progress value, so
		// customPreset holds the level the effect actually has.
		this.adapter.controller.customPreset.getBands().set(this.position,
				this.adapter.controller.equalizer.getBandLevel(this.adapter.controller.bandInfo.getIndex()));
		this.adapter.controller.service.presetStore.presets.set(0,
				this.adapter.controller.customPreset);
		String presets = JSON.toJSONString(this.adapter.controller.service.presetStore.presets);
		this.adapter.controller.service.editor.putString("equalizerlist",
				presets);
		this.adapter.controller.service.editor.commit();
	}
}
