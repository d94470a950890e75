package start.photomusicplayer.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.settings.PlayerSettingScanActivity;
import start.photomusicplayer.util.SongStore;

/**
 * The main screen's pages: "mine" (tab entries, then the category or favourite list), all songs,
 * and the settings panel. Holds the lists and their adapters.
 */
public class MainPageController
{
	PhotoPlayerMainActivity activity;
	PhotoPlayerService service;
	SongStore songHelper;
	SearchController searchController;
	ViewPager pager;
	List pages;
	View minePage, songsPage, settingsPage;
	LinearLayout tabsView;
	TextView titleView;
	RecyclerView categoryList, favoriteList, allSongsList;
	SongListAdapter categoryAdapter, favoriteAdapter, allSongsAdapter;
	List tab3Items, tab4Items, favoriteItems, allSongs;

	public MainPageController(PhotoPlayerMainActivity value)
	{
		activity = value;
		songHelper = new SongStore(activity);
		searchController = new SearchController(activity);
		initViews();
	}

	void initViews()
	{
		pager = (ViewPager) activity.findViewById(R.id.main_pager);
		LayoutInflater inflater = activity.getLayoutInflater();
		minePage = inflater.inflate(R.layout.main_page_mine, pager, false);
		songsPage = inflater.inflate(R.layout.main_page_songs, pager, false);
		settingsPage = inflater.inflate(R.layout.main_page_settings, pager, false);
		tabsView = (LinearLayout) minePage.findViewById(R.id.main_tabs);
		titleView = (TextView) minePage.findViewById(R.id.main_title);
		categoryList = (RecyclerView) minePage.findViewById(R.id.main_category_list);
		favoriteList = (RecyclerView) minePage.findViewById(R.id.main_favorite_list);
		allSongsList = (RecyclerView) songsPage.findViewById(R.id.main_all_list);
		categoryList.setLayoutManager(new SafeLayoutManager(this, activity));
		favoriteList.setLayoutManager(new SafeLayoutManager(this, activity));
		allSongsList.setLayoutManager(new SafeLayoutManager(this, activity));
		// Long presses on every list show the song's details.
		categoryAdapter = new SongListAdapter(activity, searchController);
		favoriteAdapter = new SongListAdapter(activity, searchController);
		allSongsAdapter = new SongListAdapter(activity, searchController);
		allSongsAdapter.setPlayingListId(3);
		minePage.findViewById(R.id.main_tab2).setOnClickListener(new Tab2ClickListener(this));
		minePage.findViewById(R.id.main_tab3).setOnClickListener(new Tab3ClickListener(this));
		minePage.findViewById(R.id.main_tab4).setOnClickListener(new Tab4ClickListener(this));
		minePage.findViewById(R.id.main_tab5).setOnClickListener(new Tab5ClickListener(this));
		minePage.findViewById(R.id.main_back).setOnClickListener(new ToggleClickListener(this));
		minePage.findViewById(R.id.main_search).setOnClickListener(new SearchClickListener(this));
		pages = new ArrayList();
		pages.add(minePage);
		pages.add(songsPage);
		pages.add(settingsPage);
		pager.setAdapter(new PagesPagerAdapter(pages));
		pager.setOnPageChangeListener(new PageChangeListener(this));
	}

	/**
	 * Hands the service to the adapters, loads the lists and shows all songs on their page.
	 */
	void attach(PlayCardController card, PhotoPlayerService value)
	{
		service = value;
		searchController.setService(service);
		categoryAdapter.setService(service);
		favoriteAdapter.setService(service);
		allSongsAdapter.setService(service);
		refresh();
		allSongsList.setAdapter(allSongsAdapter);
	}

	/**
	 * Reloads the four lists and binds their rows again.
	 */
	void refresh()
	{
		tab3Items = loadList(2, "");
		tab4Items = loadList(4, "");
		favoriteItems = loadList(5, "fav");
		allSongs = loadList(3, "");
		// The category list keeps the tab it was opened for.
		categoryAdapter.setSongs(categoryAdapter.getPlayingListId() == 4 ? tab4Items : tab3Items);
		favoriteAdapter.setSongs(favoriteItems);
		allSongsAdapter.setSongs(allSongs);
		categoryAdapter.c();
		favoriteAdapter.c();
		allSongsAdapter.c();
	}

	/**
	 * The list the service plays is its own playlist, so row positions are its positions; any
	 * other list, and every list once a scan has added songs, comes from the store.
	 */
	List loadList(int listId, String keyword)
	{
		if (service.playingListId == listId && service.playingKeyword.equals(keyword)
				&& (!PlayerSettingScanActivity.isScanning
						|| PlayerSettingScanActivity.newSongCount <= 0))
		{
			return service.getPlaylist();
		}
		return songHelper.querySongs(listId, keyword, "");
	}

	/**
	 * Tab n shows pager page n - 1.
	 */
	void showTab(int n)
	{
		pager.setCurrentItem(n - 1);
	}

	/**
	 * Hides the open list and shows the tab entries again.
	 */
	void toggle()
	{
		categoryList.setVisibility(View.GONE);
		favoriteList.setVisibility(View.GONE);
		tabsView.setVisibility(View.VISIBLE);
		titleView.setText(R.string.main_mine);
	}
}
