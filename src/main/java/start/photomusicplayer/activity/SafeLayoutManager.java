/*
 * Layout manager whose c override runs the inherited layout but catches IndexOutOfBoundsException
 * and prints it, so the exception does not leave that call.
 */
package start.photomusicplayer.activity;

import android.content.Context;
import android.support.v7.widget.dd;
import android.support.v7.widget.dk;

public class SafeLayoutManager extends android.support.v7.widget.bk {

	final MainPageController host;

	public SafeLayoutManager(MainPageController value, Context arg0) {
		super(arg0);
		host = value;
	}

	@Override
	public void c(dd arg0, dk arg1) {

		try {
			super.c(arg0, arg1);
		} catch (IndexOutOfBoundsException e) { // index errors during layout are only logged
			e.printStackTrace();
		}

	}

}
