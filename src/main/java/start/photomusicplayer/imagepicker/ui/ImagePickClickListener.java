/*
 * Ends the image grid on a tap: the position indexes imagePaths, the same list the grid adapter
 * draws, and that path returns with RESULT_OK to PlayerSettingActivity's onActivityResult.
 */
package start.photomusicplayer.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ImagePickClickListener implements AdapterView.OnItemClickListener {
	final ImageGridActivity activity;

	ImagePickClickListener(ImageGridActivity imagegridactivity) {
		activity = imagegridactivity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The tapped image's path goes back to the opening screen.
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path",
				(String) activity.imagePaths.get(position)));
		activity.finish();
	}
}
