/*
 * Drives the equalizer screen's audio effects on the player's audio session. initEqualizer must
 * run first: it finds the views, creates the Equalizer and reads its level range. loadPreset then
 * copies the selected stored preset into customPreset, draws the graph, fills the band rows, and
 * creates the BassBoost and Virtualizer. The listeners for the band bars, arcs and save dialog
 * read and write this object's fields directly. enableEffects and disableEffects switch all three
 * effects together.
 */
package start.photomusicplayer.equalizer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.bk;
import android.widget.EditText;
import android.widget.TextView;

import com.triggertrap.seekarc.SeekArc;

import java.util.ArrayList;
import java.util.List;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.activity.PhotoPlayerService;
import start.photomusicplayer.view.LineGraphicView;

@SuppressLint("NewApi")
public class EqualizerController {

	Virtualizer virtualizer;
	String tag = "EqualizerCotent";
	/**
	 * Last strength set from the bass arc, from 0 to 999 as limited by the arc listener.
	 */
	Short bassStrength = 0;
	private MediaPlayer player;
	Equalizer equalizer;
	List bands;
	/**
	 * Band level limits in millibels from the equalizer; both stay 0 if creating the equalizer
	 * fails.
	 */
	short minLevel, maxLevel;
	/**
	 * Position of the selected preset in service.presetStore.presets; 0 is the custom slot.
	 */
	int presetIndex;
	BandAdapter adapter;
	PhotoPlayerService service;
	/**
	 * Working copy of the selected preset that band drags and arc moves edit; the band listener
	 * writes it into slot 0 of the stored list.
	 */
	EqualizerPreset customPreset;
	PresetPanel panel;
	List bandInfos = new ArrayList<>();
	/**
	 * The band that drags act on; populateBands, BandAdapter binding and drag start each reassign
	 * it.
	 */
	BandInfo bandInfo;
	private SeekArc bassArc, virtualizerArc;
	private RecyclerView bandList;
	TextView bassText, virtualizerText;
	Activity activity;
	Short virtualizerStrength = 0;
	SharedPreferences prefs;
	LineGraphicView graph;
	/**
	 * Graph points for the band levels, cleared and rebuilt by loadPreset.
	 */
	ArrayList graphValues = new ArrayList<>();
	BassBoost bassBoost;

	public EqualizerController(Activity activity, SharedPreferences prefs) {
		this.activity = activity;
		this.prefs = prefs;
	}

	private void populateBands() {
		this.bandInfos.clear();
		this.adapter = new BandAdapter(this);
		this.bandList.setAdapter(this.adapter);
		// Builds five bands, indexes 0 to 4, and each level comes from customPreset, so loadPreset
		// must set customPreset first.
		for (short i = 0; i < 5; ++i) {
			// getCenterFreq returns milliHertz, so dividing by 1000 gives Hz; with no equalizer
			// the label reads 0Hz.
			int frequency = this.equalizer == null ? 0
					: (this.equalizer.getCenterFreq(i) / 1000);
			// maxLevel - minLevel is the span, e.g. 1500 - (-1500) = 3000.
			this.bandInfo = new BandInfo(String.valueOf(frequency) + "Hz", i,
					(short) (this.maxLevel - this.minLevel),
					(Short) this.customPreset.getBands().get(i),
					this.minLevel);
			this.bandInfos.add(this.bandInfo);
		}
	}

	private void setupBass() {
		try {
			// Priority 0 on the player's session; any failure here, including a null player, skips
			// the rest and leaves the arc without a listener.
			this.bassBoost = new BassBoost(0, this.player.getAudioSessionId());
			// Strength 0 to 1000 maps to arc percent by dividing by 10, e.g. 550 shows 55.
			this.bassArc.setProgress(this.customPreset.getBassStrength() / 10);
			this.bassText.setText(Integer.toString(this.bassArc.getProgress())
					+ "%");
			try {
				// The effect is switched on only when "eqoff" is true, which is also the default.
				if (this.prefs.getBoolean("eqoff", true)) {
					this.bassBoost.setEnabled(true);
					this.bassBoost.setStrength(this.customPreset
							.getBassStrength());
				}
			} catch (Exception ignored) {
			}
			this.bassArc.setOnSeekArcChangeListener(new BassSeekArcListener(this));
		} catch (Exception e) {
		}
	}

	public void loadPreset() {
		// Defaults to index 1 when nothing is stored, so the preset list needs at least two
		// entries or get throws.
		presetIndex = prefs.getInt("index", 1);
		EqualizerPreset preset = this.service.presetStore.presets.get(presetIndex);
		List presetBands = preset.getBands();
		this.bands = new ArrayList();
		// A fresh list, so edits to customPreset leave the stored preset unchanged.
		for (int i = 0; i < presetBands.size(); ++i) {
			this.bands.add(presetBands.get(i));
		}
		this.customPreset = new EqualizerPreset(this.activity.getString(R.string.eq_custom), this.bands, preset.getBassStrength(), preset.getVirtualizerStrength());
		this.graphValues.clear();
		// Band levels shifted up by 1500 and scaled down for the graph
		for (int i = 0; i < this.customPreset.getBands().size(); ++i) {
			// E.g. a level of -300 gives (-300 + 1500) / 100.0 = 12.0.
			graphValues.add(Double.valueOf((((Short) customPreset.getBands().get(i)).shortValue() + 1500) / 100.0));
		}
		this.graph.setData(this.graphValues,  30, 1);
		this.graph.invalidate();
		// Order matters: populateBands and the two setup methods read customPreset, so they run
		// after it is built.
		populateBands();
		setupBass();
		setupVirtualizer();
	}

	void initEqualizer(PhotoPlayerService service, PresetPanel panel) {
		this.service = service;
		// Keeps the player reference as it is at this moment; later changes to service.player are
		// not seen here.
		this.player = service.player;
		this.panel = panel;
		this.graph = (LineGraphicView) this.activity.findViewById(R.id.equalizer_eq_linegraphic);
		this.bassArc = (SeekArc) this.activity
				.findViewById(R.id.equalizer_bass);
		this.bassArc.setProgressColor(Color.parseColor("#fe8023"));
		this.virtualizerArc = (SeekArc) this.activity
				.findViewById(R.id.equalizer_virtual);
		this.virtualizerArc.setProgressColor(Color.parseColor("#fe8023"));
		this.bassText = (TextView) this.activity
				.findViewById(R.id.equalizer_bass_tv);
		this.virtualizerText = (TextView) this.activity
				.findViewById(R.id.equalizer_virtual_tv);
		this.bandList = (RecyclerView) activity
				.findViewById(R.id.equalizer_rc);
		bk layoutManager = new bk(
				this.activity);
		layoutManager.b(0);
		this.bandList.setLayoutManager(layoutManager);
		try {
			// If the constructor throws, equalizer stays null and both level limits stay 0, so
			// populateBands builds bands with range 0 and 0Hz labels.
			this.equalizer = new Equalizer(0, this.player.getAudioSessionId());
			if (this.prefs.getBoolean("eqoff", true)) {
				this.equalizer.setEnabled(true);
			}
			// getBandLevelRange returns [lower, upper].
			minLevel = this.equalizer.getBandLevelRange()[0];
			maxLevel = this.equalizer.getBandLevelRange()[1];
		} catch (Exception e) {
		}
	}

	void setupVirtualizer() {
		try {
			// Follows the same pattern as setupBass: priority 0 on the player's session, strength
			// shown as a percent by dividing by 10, and enabled only when "eqoff" is true.
			this.virtualizer = new Virtualizer(0, this.player.getAudioSessionId());
			this.virtualizerArc.setProgress(this.customPreset.getVirtualizerStrength() / 10);
			this.virtualizerText.setText(Integer.toString(this.virtualizerArc.getProgress()) + "%");
			try {
				if (this.prefs.getBoolean("eqoff", true)) {
					this.virtualizer.setEnabled(true);
					this.virtualizer.setStrength(this.customPreset.getVirtualizerStrength());
				}
			} catch (Exception ignored) {
			}
			this.virtualizerArc.setOnSeekArcChangeListener(new VirtualizerSeekArcListener(this));
		} catch (Exception e) {
		}
	}

	void showSavePresetDialog() {
		android.support.v7.a.p builder = new android.support.v7.a.p(this.activity);
		EditText nameInput = new EditText(this.activity);
		builder.a(this.activity.getString(R.string.eq_name));
		builder.b(nameInput);
		// The save listener reads nameInput to name the new preset; the cancel listener does
		// nothing.
		builder.a(this.activity.getString(R.string.eq_save), new SavePresetClickListener(this, nameInput));
		builder.b(this.activity.getString(R.string.eq_cancel), new CancelPresetClickListener(this));
		builder.c();
	}
	
	/**
	 * Re-applies customPreset's bass and virtualizer strengths and band levels after enabling. Any
	 * exception is swallowed, including when no equalizer exists yet.
	 */
	void enableEffects() {
		try {
			if ((this.equalizer != null) && (!this.equalizer.getEnabled())){
				this.equalizer.setEnabled(true);
			}
			if(this.virtualizer!=null){
				this.virtualizer.setEnabled(true);
				this.virtualizer.setStrength(this.customPreset.getVirtualizerStrength());
			}
			if(this.bassBoost!=null){
				this.bassBoost.setEnabled(true);
				this.bassBoost.setStrength(this.customPreset.getBassStrength());
			}
			// Writes customPreset's level for each band index in order; a failure on one band
			// skips the remaining ones.
			for (int i=0;i<this.customPreset.getBands().size(); ++i) {
				this.equalizer.setBandLevel((short) i, (Short) this.customPreset.getBands().get(i));
			}
		} catch (Exception e) {
		}
	}
	
	void disableEffects() {
		// Only effects that were created are disabled, and none are released, so enableEffects can
		// turn them back on.
		if(this.equalizer!=null){
			this.equalizer.setEnabled(false);
		}
		if(this.virtualizer!=null){
			this.virtualizer.setEnabled(false);
		}
		if(this.bassBoost!=null){
			this.bassBoost.setEnabled(false);
		}
	}
}
