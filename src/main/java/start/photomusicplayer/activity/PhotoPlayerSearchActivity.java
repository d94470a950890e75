package start.photomusicplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.bk;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.List;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.util.SongStore;
import start.photomusicplayer.util.ActivityRegistry;

/**
 * Search screen: every change of the box lists the matching songs (list id 6); a row plays
 * from that list. Binds to the playback service between onStart and onStop.
 */
public class PhotoPlayerSearchActivity extends android.support.v7.a.q implements SongLoadListener, OptionSelectListener {
	PhotoPlayerService service;
	SearchController searchController;
	SongListAdapter adapter;
	SongStore songFinder;
	List searchResults;
	RecyclerView resultList;
	EditText searchBox;
	ImageView clearButton;
	ServiceConnection connection = new SearchServiceConnection(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// Registered so the end of the sleep timer closes this screen too.
		ActivityRegistry.getInstance().addActivity(this);
		songFinder = new SongStore(this);
		resultList = (RecyclerView) findViewById(R.id.search_list);
		resultList.setLayoutManager(new bk(this));
		searchBox = (EditText) findViewById(R.id.search_input);
		clearButton = (ImageView) findViewById(R.id.search_clear);
		searchBox.addTextChangedListener(new SearchTextWatcher(this, searchBox));
		clearButton.setOnClickListener(new ClearOrExitClickListener(this, searchBox));
	}

	@Override
	protected void onStart() {
		super.onStart();
		bindService(new Intent(this, PhotoPlayerService.class), connection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		unbindService(connection);
	}

	@Override
	public void onSongLoaded(SongInfo songInfo) {
		rebindList();
	}

	@Override
	public void onOptionSelected(int which) {
		rebindList();
	}

	/**
	 * Binds the result rows again, so the playing row is highlighted; nothing before the first
	 * results.
	 */
	void rebindList() {
		if (resultList.getAdapter() != null) {
			adapter.c();
		}
	}
}
