// Stand-in for the shrunk AlertDialog.Builder (p) of the Android support library v7 appcompat.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class p {

	final AlertDialog.Builder builder;

	public p(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	/** Title. */
	public p a(CharSequence title) {
		builder.setTitle(title);
		return this;
	}

	/** Content view. */
	public p b(View view) {
		builder.setView(view);
		return this;
	}

	/** Positive button. */
	public p a(CharSequence text, DialogInterface.OnClickListener listener) {
		builder.setPositiveButton(text, listener);
		return this;
	}

	/** Negative button. */
	public p b(CharSequence text, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(text, listener);
		return this;
	}

	/** Creates the dialog and shows it. */
	public AlertDialog c() {
		return builder.show();
	}
}
