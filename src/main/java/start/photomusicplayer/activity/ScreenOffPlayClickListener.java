/*
 * Toggles playback from the screen-off activity. While playing it pauses; otherwise it starts or
 * resumes at the service's current position. The button icon is switched before the service call,
 * so it changes even if playback then throws.
 */
package start.photomusicplayer.activity;

import android.view.View;
import android.view.View.OnClickListener;

import java.io.IOException;

import star.musicplayer.photomusicplayer.R;

class ScreenOffPlayClickListener implements OnClickListener
{
	final PhotoPlayerScreenOffActivity host;
	
	ScreenOffPlayClickListener(PhotoPlayerScreenOffActivity value)
	{
		host=value;
	}

	@Override
	public void onClick(View arg0)
	{
		// Needs a bound service; isPlaying is the same static flag that other screens read through
		// PhotoPlayerService.
		if (host.service.isPlaying)
		{
			host.playButton.setBackgroundResource(R.drawable.play_btn_play);
			host.service.pause();
		}
		else
		{
			host.playButton.setBackgroundResource(R.drawable.play_btn_pause);
			try
			{
				// startPlay is used while no song is loaded, otherwise play at currentPosition.
				if (host.service.currentSong == null)
				{
					host.service.startPlay(PhotoPlayerService.currentPosition);
				}
				else
				{
					host.service.play(PhotoPlayerService.currentPosition);
				}
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
}
