/*
 * Responds to a click on the colour item only while the custom-colour checkbox is checked. It
 * passes the activity, the app-name string and the saved "myskincolor" value, with the same
 * default applySkin uses, to the chained calls of the colour package's class i.
 */
package start.photomusicplayer.settings;

import android.view.View;

import star.musicplayer.photomusicplayer.R;

class ColorPickerClickListener implements View.OnClickListener {
	final PlayerSettingActivity activity;
	
	ColorPickerClickListener(PlayerSettingActivity playersettingactivity) {
		activity=playersettingactivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.colorCheckBox.isChecked()) {
			new com.afollestad.materialdialogs.color.i(
					activity,
					R.string.app_name)
					.a(
							activity.prefs
									.getInt("myskincolor", 0xFFF44336))
					.a(activity);
		}
	}
}
