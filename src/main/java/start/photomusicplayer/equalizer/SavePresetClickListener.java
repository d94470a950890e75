/*
 * Saves customPreset under the name typed in the dialog. A blank name shows a toast. Otherwise a
 * new preset is appended to the service's preset list, and the list is stored as JSON under
 * "equalizerlist". The index then points at the new last entry, and the panel is refreshed.
 */
package start.photomusicplayer.equalizer;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import star.musicplayer.photomusicplayer.R;

class SavePresetClickListener implements DialogInterface.OnClickListener {
	
	final EqualizerController controller;
	
	private final View nameInput;

	SavePresetClickListener(EqualizerController controller, View nameInput) {
		this.controller = controller;
		this.nameInput = nameInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String settingsName = ((EditText) nameInput).getText().toString().trim();
		// The blank check uses the trimmed text, so a name of only spaces counts as empty.
		if (settingsName.equals("")) {
			Toast.makeText(controller.activity, controller.activity.getString(R.string.eq_empty), Toast.LENGTH_SHORT).show();
		} else {
			// The new preset gets a copy of customPreset's band list, so later band edits leave it
			// unchanged.
			controller.service.presetStore.presets.add(new EqualizerPreset(((EditText) nameInput).getText().toString(), new ArrayList(controller.customPreset.getBands()), controller.customPreset.getBassStrength(), controller.customPreset.getVirtualizerStrength()));
			String presets = JSON.toJSONString(controller.service.presetStore.presets);
			// The new preset is last, so its index is size - 1, e.g. 5 entries give index 4.
			controller.service.editor.putInt("index", controller.service.presetStore.presets.size() - 1);
			controller.service.editor.putString("equalizerlist", presets);
			controller.service.editor.commit();
			controller.panel.refresh();
		}
	}
}
