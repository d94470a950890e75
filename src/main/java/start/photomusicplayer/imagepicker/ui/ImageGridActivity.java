package start.photomusicplayer.imagepicker.ui;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.imagepicker.loader.ImagePickerCallback;

/**
 * Grid of the media store's images, three a row. Each cell is drawn through imageLoader; a tap
 * returns the image's path as the result, under "path".
 */
public class ImageGridActivity extends Activity {
	/**
	 * Set by the opening screen before it starts the grid.
	 */
	public static ImagePickerCallback imageLoader;

	List imagePaths = new ArrayList();
	GridView gridView;
	int cellSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);
		Cursor cursor = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		while (cursor.moveToNext()) {
			imagePaths.add(cursor.getString(0));
		}
		cursor.close();
		// Square cells, a third of the screen width each.
		cellSize = getResources().getDisplayMetrics().widthPixels / 3;
		gridView = (GridView) findViewById(R.id.image_grid);
		gridView.setAdapter(new ImageGridAdapter(this));
		gridView.setOnItemClickListener(new ImagePickClickListener(this));
	}
}
