// Stand-in for the shrunk Glide (f_2) of the Glide image loading library.
package com.b.a;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class f_2 {

	final Context context;

	f_2(Context context) {
		this.context = context;
	}

	/** The loader for this context. */
	public static f_2 b(Context context) {
		return new f_2(context);
	}

	/** A request for a content, file or resource URI. */
	public ImageRequest a(Uri uri) {
		return new ImageRequest(context, uri);
	}

	/** A request for a file:///android_asset/ URL or a file path. */
	public ImageRequest a(String path) {
		return new ImageRequest(context, path);
	}

	/** A request for a resource id. */
	public ImageRequest a(Integer resId) {
		return new ImageRequest(context, resId);
	}

	/** Clears the image the view shows. */
	public static void a(ImageView view) {
		view.setImageDrawable(null);
	}
}
