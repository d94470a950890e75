/*
 * Sends the screen-off activity's next button to its service, which must already be bound; I/O
 * errors are only printed.
 */
package start.photomusicplayer.activity;

import android.view.View;
import android.view.View.OnClickListener;

import java.io.IOException;

class ScreenOffNextListener implements OnClickListener
{
	final PhotoPlayerScreenOffActivity host;
	
	ScreenOffNextListener(PhotoPlayerScreenOffActivity value)
	{
		host=value;
	}
	
	@Override
	public void onClick(View arg0)
	{
		try
		{
			host.service.next();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
