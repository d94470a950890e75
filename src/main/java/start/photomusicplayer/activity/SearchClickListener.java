/*
 * Opens the search activity from the main page controller's activity when tapped, with no extras
 * in the intent.
 */
package start.photomusicplayer.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SearchClickListener implements OnClickListener
{
	final MainPageController host;
	
	SearchClickListener(MainPageController value)
	{
		host = value;
	}

	@Override
	public void onClick(View arg0)
	{
		host.activity.startActivity(new Intent(host.activity, PhotoPlayerSearchActivity.class));
	}
}
