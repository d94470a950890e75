/*
 * Sends the play card's next-track button to the bound service; taps before setService do nothing,
 * and I/O errors are only printed.
 */
package start.photomusicplayer.activity;

import android.view.View;
import android.view.View.OnClickListener;

import java.io.IOException;

class NextButtonListener implements OnClickListener
{
	final PlayCardController host;
	
	NextButtonListener(PlayCardController value)
	{
		host = value;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			if (host.service != null)
			{
				host.service.next();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
