/*
 * Wires the search activity to the player service once binding completes. It casts the binder to
 * PlayerBinder, stores the service on the activity, and registers the activity for song-load and
 * option-select callbacks. On the first connection it also builds the search controller and the
 * song list adapter, and both of them share the service.
 */
package start.photomusicplayer.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class SearchServiceConnection implements ServiceConnection {

	final PhotoPlayerSearchActivity activity;

	SearchServiceConnection(PhotoPlayerSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		PlayerBinder playerBinder = (PlayerBinder) service;
		activity.service = playerBinder.getService();
		if (activity.service != null) {
			activity.service.setSongLoadListener(activity);
			activity.service.setOptionSelectListener(activity);			
			// Built only when none exists, so a later connection reuses the existing controller
			// and adapter.
			if (activity.searchController == null) {
				activity.searchController = new SearchController(activity);
				activity.adapter = new SongListAdapter(activity, activity.searchController);
				activity.adapter.setService(activity.service);
				activity.searchController.setService(activity.service);
				activity.searchController.setAdapter(activity.adapter);
			}
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
}
