package start.photomusicplayer.equalizer;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.bk;
import android.view.View;
import android.widget.TextView;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.activity.PhotoPlayerService;

/**
 * The preset name and the list of the service's presets, shown by tapping the name. A choice is
 * stored under "index" and loaded by the controller.
 */
public class PresetPanel {

	final PlayerEqualizerActivity activity;
	final SharedPreferences prefs;
	View view;
	TextView presetNameText;
	RecyclerView presetList;
	PresetAdapter adapter;
	PhotoPlayerService service;
	EqualizerController controller;
	int selectedIndex;

	public PresetPanel(PlayerEqualizerActivity activity, SharedPreferences prefs) {
		this.activity = activity;
		this.prefs = prefs;
		this.view = activity.findViewById(R.id.eq_preset_panel);
		this.presetNameText = (TextView) activity.findViewById(R.id.eq_preset_name);
		this.presetList = (RecyclerView) activity.findViewById(R.id.eq_preset_rc);
	}

	/**
	 * Takes the bound service and the controller, lists the presets and lets a tap on the name
	 * open the list.
	 */
	public void attach(PhotoPlayerService service, EqualizerController controller) {
		this.service = service;
		this.controller = controller;
		this.presetList.setLayoutManager(new bk(this.activity));
		this.adapter = new PresetAdapter(this);
		this.presetList.setAdapter(this.adapter);
		refresh();
		this.presetNameText.setOnClickListener(new PresetOpenClickListener(this));
	}

	/**
	 * Reads the stored index, shows that preset's name and rebinds the rows.
	 */
	public void refresh() {
		this.selectedIndex = this.prefs.getInt("index", 1);
		this.presetNameText.setText(this.service.presetStore.presets.get(this.selectedIndex).getName());
		this.adapter.c();
	}
}
