/*
 * Shows the favorites list. Its adapter gets list id 5, keyword "fav" and an empty sort key, so
 * the row highlight and the tap check match it only against a playlist loaded with those same
 * tags. The tab bar is hidden, the list is shown and titled, and the list's a() gets the current
 * position when there is one.
 */
package start.photomusicplayer.activity;

import android.view.View;
import android.view.View.OnClickListener;

import star.musicplayer.photomusicplayer.R;

class Tab5ClickListener implements OnClickListener
{
	final MainPageController host;
	
	Tab5ClickListener(MainPageController value)
	{
		host = value;
	}

	@Override
	public void onClick(View arg0)
	{
		host.favoriteAdapter.setPlayingListId(5);
		host.favoriteAdapter.setKeyword("fav");
		host.favoriteAdapter.setSortKey("");
		host.favoriteAdapter.setSongs(host.favoriteItems);
		host.favoriteAdapter.c();
		if (host.favoriteList.getAdapter() == null)
		{
			host.favoriteList.setAdapter(host.favoriteAdapter);
		}
		host.tabsView.setVisibility(View.GONE);
		host.favoriteList.setVisibility(View.VISIBLE);
		// currentPosition -1 is treated as nothing playing, so the list call is skipped.
		if (PhotoPlayerService.currentPosition != -1)
		{
			host.favoriteList.a(PhotoPlayerService.currentPosition);
		}
		host.titleView.setText(host.activity.getString(R.string.tab_name5));
	}
}
