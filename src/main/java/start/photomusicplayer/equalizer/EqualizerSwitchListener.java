/*
 * Handles taps on the equalizer switch. It saves the switch state as "eqoff". When checked, it
 * hides the background image and enables the effects; when unchecked, it shows the image and
 * disables them.
 */
package start.photomusicplayer.equalizer;

import android.view.View;

class EqualizerSwitchListener implements View.OnClickListener {
	
	final PlayerEqualizerActivity activity;
	
	EqualizerSwitchListener(PlayerEqualizerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.editor.putBoolean("eqoff", this.activity.eqSwitch.isChecked());
		activity.editor.commit();
		if (activity.eqSwitch.isChecked()) {
			activity.background.setVisibility(View.GONE);	
			if((activity.controller!=null)){	
			activity.controller.enableEffects();
			}
		} else {
			activity.background.setVisibility(View.VISIBLE);	
			if((activity.controller!=null)){
			activity.controller.disableEffects();
			}
		}
		}
	}
