/*
 * Builds the list of equalizer presets and applies one to a media player's audio session. When no
 * preset JSON is stored it creates thirteen built-in presets, each with five band levels plus two
 * strength values; otherwise it parses the stored JSON. If the eqoff preference is true, which is
 * also its default, it then creates an equalizer, virtualizer and bass boost on the player's
 * session and loads the preset at the stored index into them. All of this runs from the
 * constructor, so the player must already exist when it is called.
 */
package start.photomusicplayer.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.List;

import start.photomusicplayer.equalizer.EqualizerPreset;
import star.musicplayer.photomusicplayer.R;

@SuppressLint("NewApi")
public class PresetStore {
	/**
	 * Created only when the stored preference allows it; stays null otherwise.
	 */
	private Equalizer equalizer;
	// Kept with the equalizer, so the effects live as long as the controller.
	private Virtualizer virtualizer;
	private BassBoost bassBoost;
	SharedPreferences prefs;
	Context context;
	public MediaPlayer player;
	String presetJson;
	/**
	 * Raw list reused while building the defaults; each new ArrayList becomes one preset's band
	 * levels, stored as Short.
	 */
	List bandLevels;
	public List<EqualizerPreset> presets;
	//默认选的
	private int presetIndex;
	/**
	 * Holds each default preset while the list is built, then the preset actually applied.
	 */
	EqualizerPreset currentPreset;

	public PresetStore(SharedPreferences prefs, Context context,
			MediaPlayer player) {
		this.prefs = prefs;
		this.context = context;
		this.player = player;
		loadPresets();

	}

	void loadPresets() {
		presetJson = prefs.getString("equalizerlist", null);
		// An absent index defaults to 1, the second built-in preset (eq_Normal), not the first
		// (eq_custom).
		presetIndex = prefs.getInt("index", 1);
		// A null string means no presets have been stored yet, so the defaults are built; nothing
		// here writes them back to preferences.
		if (presetJson == null) {
			presets = new ArrayList<EqualizerPreset>();
			bandLevels = new ArrayList();
			// Band levels are boxed as Short, matching the (Short) cast used when applying them;
			// the custom and normal presets start identical.
			bandLevels.add((short) 300);
			bandLevels.add((short) -200);
			bandLevels.add((short) 0);
			bandLevels.add((short) 100);
			bandLevels.add((short) 900);
			currentPreset = new EqualizerPreset(
					context.getString(R.string.eq_custom), bandLevels, (short) 108,
					(short) 72);
			presets.add(currentPreset);
			bandLevels = new ArrayList();
			bandLevels.add((short) 300);
			bandLevels.add((short) -200);
			bandLevels.add((short) 0);
			bandLevels.add((short) 100);
			bandLevels.add((short) 900);
			currentPreset = new EqualizerPreset(
					context.getString(R.string.eq_Normal), bandLevels, (short) 108,
					(short) 72);
			presets.add(currentPreset);
			bandLevels = new ArrayList();
			bandLevels.add((short) -800);
			bandLevels.add((short) -100);
			bandLevels.add((short) 200);
			bandLevels.add((short) 400);
			bandLevels.add((short) 100);
			currentPreset = new EqualizerPreset(
					context.getString(R.string.eq_Classical), bandLevels, (short) 90,
					(short) 75);
			presets.add(currentPreset);
			bandLevels = new ArrayList();
			bandLevels.add((short) -200);
			bandLevels.add((short) 0);
			bandLevels.add((short) 200);
			bandLevels.add((short) 400);
			bandLevels.add((short) 1100);
			currentPreset = new EqualizerPreset(
					context.getString(R.string.eq_Dance), bandLevels, (short) 100,
					(short) 72);
			presets.add(currentPreset);
			bandLevels = new ArrayList();
			bandLevels.add((short) 600);
			bandLevels.add((short) 100);
			bandLevels.add((short) -100);
			bandLevels.add((short) 200);
			bandLevels.add((short) 1200);
			currentPreset = new EqualizerPreset(
					context.getString(R.string.eq_HeavyMetal), bandLevels, (short) 188,
					(short) 100);
			presets.add(currentPreset);
			bandLevels = new ArrayList();
			bandLevels.add((short) -700);
			bandLevels.add((short) 400);
			bandLevels.add((short) 1000);
			bandLevels.add((short) 800);
			bandLevels.add((short) 200);
			currentPreset = new EqualizerPreset(
					context.getString(R.string.eq_Voice), bandLevels, (short) 88,
					(short) 180);
			presets.add(currentPreset);
			bandLevels = new ArrayList();
			bandLevels.add((short) 900);
			bandLevels.add((short) 600);
			bandLevels.add((short) 1100);
			bandLevels.add((short) 1500);
			bandLevels.add((short) 1000);
			currentPreset = new EqualizerPreset(
					context.getString(R.string.eq_Theater), bandLevels, (short) 70,
					(short) 888);
			presets.add(currentPreset);
			bandLevels = new ArrayList();
			bandLevels.add((short) 1000);
			bandLevels.add((short) 100);
			bandLevels.add((short) 100);
			bandLevels.add((short) 300);
			bandLevels.add((short) 1100);
			currentPreset = new EqualizerPreset(
					context.getString(R.string.eq_Rock), bandLevels, (short) 228,
					(short) 228);
			presets.add(currentPreset);
			bandLevels = new ArrayList();
			bandLevels.add((short) 600);
			bandLevels.add((short) -200);
			bandLevels.add((short) -100);
			bandLevels.add((short) 800);
			bandLevels.add((short) 900);
			currentPreset = new EqualizerPreset(
					context.getString(R.string.eq_Electronic), bandLevels, (short) 200,
					(short) 100);
			presets.add(currentPreset);
			bandLevels = new ArrayList();
			bandLevels.add((short) 200);
			bandLevels.add((short) 100);
			bandLevels.add((short) 700);
			bandLevels.add((short) 400);
			bandLevels.add((short) 900);
			currentPreset = new EqualizerPreset(
					context.getString(R.string.eq_Pop), bandLevels, (short) 268,
					(short) 128);
			presets.add(currentPreset);
			bandLevels = new ArrayList();
			bandLevels.add((short) 400);
			bandLevels.add((short) 100);
			bandLevels.add((short) 600);
			bandLevels.add((short) 300);
			bandLevels.add((short) 800);
			currentPreset = new EqualizerPreset(
					context.getString(R.string.eq_HipHop), bandLevels, (short) 160,
					(short) 160);
			presets.add(currentPreset);
			bandLevels = new ArrayList();

			bandLevels.add((short) 500);
			bandLevels.add((short) -200);
			bandLevels.add((short) 900);
			bandLevels.add((short) 200);
			bandLevels.add((short) 900);
			currentPreset = new EqualizerPreset(
					context.getString(R.string.eq_Jazz), bandLevels, (short) 120,
					(short) 80);
			presets.add(currentPreset);
			bandLevels = new ArrayList();
			bandLevels.add((short) 700);
			bandLevels.add((short) 300);
			bandLevels.add((short) 200);
			bandLevels.add((short) -200);
			bandLevels.add((short) 900);
			currentPreset = new EqualizerPreset(
					context.getString(R.string.eq_Bass), bandLevels, (short) 500,
					(short) 200);
			presets.add(currentPreset);
		}else{
			// Band entries come back as Short, the type of the presets' band lists, as the cast in
			// the loop needs.
			presets = JSON.parseArray(presetJson, EqualizerPreset.class,
					Feature.SupportNonPublicField);
		}
		try {
			// Effects are created only when eqoff is true, which is also its value when the key is
			// absent.
			if (prefs.getBoolean("eqoff", true)) {
				// Any exception from here on is swallowed by the empty catch, so effects created
				// before the failure stay enabled and later ones stay null.
				equalizer = new Equalizer(0, player.getAudioSessionId());
				equalizer.setEnabled(true);
				// A stored index outside the list throws here and is swallowed too, so the
				// equalizer stays enabled with its current levels and no virtualizer or bass boost
				// is created.
				currentPreset = presets.get(presetIndex);
				// Band i of the preset is written to equalizer band i, so the preset's five levels
				// land on the device's first five bands in order; setBandLevel takes millibels, so
				// for Classical band 0 gets -800, that is -8 dB.
				for (int i = 0; i < currentPreset.getBands().size(); i++) {
					equalizer.setBandLevel((short) i, (Short) currentPreset
							.getBands().get(i));
				}
				virtualizer = new Virtualizer(0,
						player.getAudioSessionId());
				virtualizer.setEnabled(true);
				// Virtualizer and BassBoost strengths use the Android effect scale of 0 to 1000,
				// and every value in the built-in presets falls in that range.
				virtualizer.setStrength(currentPreset
						.getVirtualizerStrength());
				bassBoost = new BassBoost(0, player.getAudioSessionId());
				bassBoost.setEnabled(true);
				bassBoost.setStrength(currentPreset.getBassStrength());
			}
		} catch (Exception e) {
		}

	}
}
