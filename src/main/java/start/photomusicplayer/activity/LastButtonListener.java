/*
 * Sends the play card's previous-track button to the bound service; taps before setService do
 * nothing, and I/O errors from the service are only printed.
 */
package start.photomusicplayer.activity;

import android.view.View;
import android.view.View.OnClickListener;

import java.io.IOException;

class LastButtonListener implements OnClickListener
{
	final PlayCardController host;
	
	LastButtonListener(PlayCardController value)
	{
		host = value;
	}

	@Override
	public void onClick(View arg0)
	{
		try
		{
			if (host.service != null)
			{
				host.service.previous();
			}
		} catch (IOException e1)
		{
			e1.printStackTrace();
		}
	}
}
