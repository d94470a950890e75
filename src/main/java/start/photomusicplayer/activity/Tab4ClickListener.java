/*
 * Hides the tab bar and shows the shared category list filled with tab 4's items under list id 4,
 * titled with the tab 4 name. The adapter is set on the list only the first time.
 */
package start.photomusicplayer.activity;

import android.view.View;
import android.view.View.OnClickListener;

import star.musicplayer.photomusicplayer.R;

class Tab4ClickListener implements OnClickListener
{
	final MainPageController host;
	
	Tab4ClickListener(MainPageController value)
	{
		host = value;
	}

	@Override
	public void onClick(View arg0)
	{
		host.tabsView.setVisibility(View.GONE);
		host.categoryAdapter.setPlayingListId(4);
		host.categoryAdapter.setSongs(host.tab4Items);
		host.categoryAdapter.c();
		if (host.categoryList.getAdapter() == null)
		{
			host.categoryList.setAdapter(host.categoryAdapter);
		}
		host.categoryList.setVisibility(View.VISIBLE);
		host.titleView.setText(host.activity.getString(R.string.tab_name4));
	}
}
