/*
 * When a(int) receives page 1 with a service bound, reloads the all-songs adapter as list id 3
 * with an empty keyword and sort key, attaches it on first use and passes the service's current
 * position to the list. The other callbacks are empty.
 */
package start.photomusicplayer.activity;

import android.support.v4.view.dg;

class PageChangeListener implements dg {
	final MainPageController host;

	PageChangeListener(MainPageController value) {
		host = value;
	}

	@Override
	public void a(int positon, float arg1, int arg2) {
	}

	@Override
	public void b(int arg0) {
	}

	@Override
	public void a(int page) {
		// If the service is playing another list, songs come from songHelper.querySongs; if list 3
		// is already playing, host.loadList is used instead. Both branches then set the same
		// adapter tags.
		if (host.service != null && page == 1 && host.service.playingListId != 3) {
			host.allSongs = host.songHelper.querySongs(3, "", "");
			host.allSongsAdapter.setPlayingListId(3);
			host.allSongsAdapter.setSongs(host.allSongs);
			host.allSongsAdapter.setKeyword("");
			host.allSongsAdapter.setSortKey("");
			host.allSongsAdapter.c();
			if (host.allSongsList.getAdapter() == null) {
				host.allSongsList.setAdapter(host.allSongsAdapter);
			}
			// A position of -1 means nothing is current, so the list call is skipped.
			if (PhotoPlayerService.currentPosition != -1) {
				host.allSongsList.a(PhotoPlayerService.currentPosition);
			}
		} else if (host.service != null && page == 1 && host.service.playingListId == 3) {
			host.allSongs = host.loadList(3, "");
			host.allSongsAdapter.setPlayingListId(3);
			host.allSongsAdapter.setSongs(host.allSongs);
			host.allSongsAdapter.setKeyword("");
			host.allSongsAdapter.setSortKey("");
			host.allSongsAdapter.c();
			if (host.allSongsList.getAdapter() == null) {
				host.allSongsList.setAdapter(host.allSongsAdapter);
			}
			if (PhotoPlayerService.currentPosition != -1) {
				host.allSongsList.a(PhotoPlayerService.currentPosition);
			}
		}
	}
}
