// Stand-in for the shrunk ColorChooserDialog.ColorCallback of the material-dialogs library (commons).
package com.afollestad.materialdialogs.color;

public interface ColorCallback {

	/** The user picked this colour in the chooser. */
	void onColorSelection(i dialog, int color);
}
