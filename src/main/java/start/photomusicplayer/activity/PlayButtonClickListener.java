package start.photomusicplayer.activity;

import android.view.View;
import android.view.View.OnClickListener;

import java.io.IOException;

class PlayButtonClickListener implements OnClickListener
{
	final PlayCardController host;
	
	PlayButtonClickListener(PlayCardController value)
	{
		host = value;
	}

	@Override
	public void onClick(View arg0)
	{
		// Pauses while playing. Otherwise startPlay is used if no song is loaded, index 0 if
		// currentPosition is -1, else play at currentPosition. Does nothing unbound.
		if (host.service != null
				&& PhotoPlayerService.isPlaying)
		{
			host.service.pause();
		}
		else
		{
			try
			{
				if (host.service != null
						&& host.service.currentSong == null)
				{
					host.service.startPlay(host.service.currentPosition);
				}
				else if (host.service != null
						&& host.service.currentPosition == -1)
				{
					host.service.play(0);
				}
				else if (host.service != null)
				{
					host.service.play(host.service.currentPosition);
				}
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
}
