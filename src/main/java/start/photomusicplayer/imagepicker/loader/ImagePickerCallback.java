package start.photomusicplayer.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Draws one image of the grid: the file at path into imageView, at about width x height.
 */
public interface ImagePickerCallback {
	public void loadImage(Activity activity, String path, ImageView imageView,
			int width, int height);
}
