// Stand-in for the shrunk DrawableTypeRequest of the Glide image loading library.
package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

/** One image load: decodes the source synchronously into an ImageView. */
public class ImageRequest {

	static final String ASSET_PREFIX = "file:///android_asset/";

	final Context context;
	final Object source;
	int placeholder;
	boolean centerCrop;

	ImageRequest(Context context, Object source) {
		this.context = context;
		this.source = source;
	}

	/** Resource shown while loading and when loading fails. */
	public ImageRequest a(int placeholderResId) {
		placeholder = placeholderResId;
		return this;
	}

	/** Scales the image to fill the view, cropping the rest. */
	public ImageRequest a() {
		centerCrop = true;
		return this;
	}

	/** Loads the image into the view; when it fails the placeholder (or nothing) is shown. */
	public void a(ImageView view) {
		Bitmap bitmap = decode();
		if (bitmap != null) {
			if (centerCrop) {
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			view.setImageBitmap(bitmap);
		} else if (placeholder != 0) {
			view.setImageResource(placeholder);
		} else {
			view.setImageDrawable(null);
		}
	}

	/** The decoded image, or null when the source cannot be read. */
	Bitmap decode() {
		try {
			if (source instanceof Integer) {
				return BitmapFactory.decodeResource(context.getResources(), (Integer) source);
			}
			if (source instanceof Uri) {
				return decode(context.getContentResolver().openInputStream((Uri) source));
			}
			String path = (String) source;
			if (path.startsWith(ASSET_PREFIX)) {
				return decode(context.getAssets().open(path.substring(ASSET_PREFIX.length())));
			}
			return BitmapFactory.decodeFile(path);
		} catch (Exception e) {
			return null;
		}
	}

	static Bitmap decode(InputStream in) throws Exception {
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}
}
