/*
 * Opens PlayerActivity from the play card's activity when the card is tapped; the intent carries
 * no extras.
 */
package start.photomusicplayer.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import start.photomusicplayer.theme.PlayerActivity;

class PlayCardClickListener implements OnClickListener
{
	final PlayCardController host;
	
	PlayCardClickListener(PlayCardController value)
	{
		host = value;
	}

	@Override
	public void onClick(View v)
	{
		host.activity.startActivity(new Intent(
				host.activity,
				PlayerActivity.class));
	}
}
