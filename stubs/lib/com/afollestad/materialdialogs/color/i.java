// Stand-in for the shrunk ColorChooserDialog.Builder (i) of the material-dialogs library (commons).
package com.afollestad.materialdialogs.color;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

/**
 * A dialog of colour swatches; a tap on one hands its colour to the activity, which must be a
 * ColorCallback, and closes the dialog.
 */
public class i {

	static final int[] COLORS = { 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3,
			0xFF009688, 0xFF4CAF50, 0xFFFFC107, 0xFFFF9800, 0xFF795548, 0xFF9E9E9E, 0xFF000000 };

	final Activity activity;
	final int titleRes;
	int preselect;

	public i(Activity activity, int titleRes) {
		this.activity = activity;
		this.titleRes = titleRes;
	}

	/** The colour marked as chosen when the dialog opens. */
	public i a(int color) {
		preselect = color;
		return this;
	}

	/** Shows the chooser. */
	public void a(Activity owner) {
		ColorCallback callback = (ColorCallback) owner;
		float density = owner.getResources().getDisplayMetrics().density;
		int size = (int) (48 * density);
		int margin = (int) (6 * density);
		GridLayout grid = new GridLayout(owner);
		grid.setColumnCount(4);
		grid.setPadding(margin, margin, margin, margin);
		AlertDialog dialog = new AlertDialog.Builder(owner).setTitle(titleRes).setView(grid).create();
		for (int color : COLORS) {
			GradientDrawable swatch = new GradientDrawable();
			swatch.setShape(GradientDrawable.OVAL);
			swatch.setColor(color);
			if (color == preselect) {
				swatch.setStroke(margin / 2, Color.WHITE);
			}
			View view = new View(owner);
			view.setBackground(swatch);
			view.setOnClickListener(new SwatchClickListener(this, dialog, callback, color));
			GridLayout.LayoutParams params = new GridLayout.LayoutParams();
			params.width = size;
			params.height = size;
			params.setMargins(margin, margin, margin, margin);
			grid.addView(view, params);
		}
		dialog.show();
	}

	/** Hands the swatch's colour to the callback and closes the dialog. */
	static class SwatchClickListener implements View.OnClickListener {

		final i chooser;
		final AlertDialog dialog;
		final ColorCallback callback;
		final int color;

		SwatchClickListener(i chooser, AlertDialog dialog, ColorCallback callback, int color) {
			this.chooser = chooser;
			this.dialog = dialog;
			this.callback = callback;
			this.color = color;
		}

		@Override
		public void onClick(View v) {
			callback.onColorSelection(chooser, color);
			dialog.dismiss();
		}
	}
}
