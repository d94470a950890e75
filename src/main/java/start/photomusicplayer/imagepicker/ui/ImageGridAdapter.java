/*
 * Serves the grid from ImageGridActivity's imagePaths list and uses the position as the item id.
 * getView reuses the given view when there is one, and gives each new cell a cellSize square with
 * crop-to-fill scaling. Every call hands the cell to the static imageLoader.
 */
package start.photomusicplayer.imagepicker.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One square ImageView per path, drawn by ImageGridActivity.imageLoader.
 */
class ImageGridAdapter extends BaseAdapter {
	final ImageGridActivity activity;

	ImageGridAdapter(ImageGridActivity imagegridactivity) {
		activity = imagegridactivity;
	}

	@Override
	public int getCount() {
		return activity.imagePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.imagePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(activity);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					activity.cellSize, activity.cellSize));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// This runs for reused cells too, so a recycled view is redrawn with its new path;
		// imageLoader must be set before the grid is shown.
		ImageGridActivity.imageLoader.loadImage(activity,
				(String) activity.imagePaths.get(position), imageView,
				activity.cellSize, activity.cellSize);
		return imageView;
	}
}
