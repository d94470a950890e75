/*
 * Holds the name view of one inflated preset row, found once here so that PresetAdapter only sets
 * its text, colour and listener when it binds the row.
 */
package start.photomusicplayer.equalizer;

import android.support.v7.widget.dn;
import android.view.View;
import android.widget.TextView;

import star.musicplayer.photomusicplayer.R;

/**
 * Views of one preset row: the preset name.
 */
class PresetViewHolder extends dn {

	TextView nameText;
	final PresetAdapter adapter;

	PresetViewHolder(PresetAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		this.nameText = (TextView) itemView.findViewById(R.id.eq_preset_item_name);
	}
}
