/*
 * Image-loading hook for the image picker. loadImage passes the path and the target view to f_2's
 * chained calls, using the settings activity's application context. The Activity argument and the
 * requested width and height are not used.
 */
package start.photomusicplayer.settings;

import android.app.Activity;
import android.widget.ImageView;

import com.b.a.f_2;

import start.photomusicplayer.imagepicker.loader.ImagePickerCallback;

public class PickerCallbackImpl implements ImagePickerCallback {
	final PlayerSettingActivity activity;

	public PickerCallbackImpl(PlayerSettingActivity playersettingactivity) {
		activity = playersettingactivity;
	}

	@Override
	public void loadImage(Activity arg0, String arg1, ImageView arg2,
			int width, int height) {
		f_2.b(activity.getApplicationContext())
				.a(arg1).a(arg2);
	}
}
