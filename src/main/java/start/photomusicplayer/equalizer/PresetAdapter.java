/*
 * Feeds the preset panel's list straight from the service's preset store, so the row count and
 * names follow that store. Each row compares its position with the panel's selectedIndex, which
 * refresh reloads from the stored "index", and each name gets a PresetChooseListener bound to its
 * position.
 */
package start.photomusicplayer.equalizer;

import android.graphics.Color;
import android.support.v7.widget.cn;
import android.support.v7.widget.dn;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import star.musicplayer.photomusicplayer.R;

/**
 * One row per preset of the service, the selected one in the arc colour.
 */
class PresetAdapter extends cn {

	final PresetPanel panel;

	PresetAdapter(PresetPanel panel) {
		this.panel = panel;
	}

	@Override
	public int a() {
		return this.panel.service.presetStore.presets.size();
	}

	@Override
	public dn a(ViewGroup parent, int viewType) {
		return new PresetViewHolder(this,
				LayoutInflater.from(parent.getContext())
						.inflate(R.layout.equalizer_preset_item, parent, false));
	}

	@Override
	public void a(dn holder, int position) {
		PresetViewHolder presetHolder = (PresetViewHolder) holder;
		presetHolder.nameText.setText(this.panel.service.presetStore.presets.get(position).getName());
		// Both branches set a colour because a reused row would otherwise keep the highlight from
		// the position it showed before.
		if (position == this.panel.selectedIndex) {
			presetHolder.nameText.setTextColor(Color.parseColor("#fe8023"));
		} else {
			presetHolder.nameText.setTextColor(Color.WHITE);
		}
		presetHolder.nameText.setOnClickListener(new PresetChooseListener(this.panel, position));
	}
}
