/*
 * Connects PlayerActivity to PhotoPlayerService once binding succeeds. It stores the service and
 * registers the activity for position, option and song-load callbacks. It then chooses the song to
 * show and hands the service, song and playlist to the theme and panel.
 */
package start.photomusicplayer.theme;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import start.photomusicplayer.activity.PhotoPlayerService;
import start.photomusicplayer.activity.PlayerBinder;
import start.photomusicplayer.activity.SongInfo;

class PlayerServiceConnection implements ServiceConnection {
	final PlayerActivity activity;

	PlayerServiceConnection(PlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName componentName, IBinder binder) {

		PlayerBinder playerBinder = (PlayerBinder) binder;
		this.activity.playerService = playerBinder.getService();
		if (this.activity.playerService != null) {
			this.activity.playerService.setPositionListener(this.activity);
			this.activity.playerService.setOptionSelectListener(this.activity);
			this.activity.playerService.setSongLoadListener(this.activity);
			// The service's current song wins; with none loaded, the playlist entry at
			// currentPosition is used. With a null or empty playlist the method returns before the
			// theme or panel is bound.
			if (this.activity.playerService.currentSong != null) {
				this.activity.currentTrack= this.activity.playerService.currentSong;
				

			} else if (this.activity.playerService.getPlaylist() != null
					&& this.activity.playerService.getPlaylist().size() > 0) {
				this.activity.currentTrack = (SongInfo) this.activity.playerService.getPlaylist()
						.get(PhotoPlayerService.currentPosition);				

			} else {
				return;
			}
			
			
			this.activity.themeFragment.bindService(this.activity.playerService,
					this.activity.currentTrack);
			this.activity.playlistPanel.show(this.activity.playerService.getPlaylist(),
					this.activity.playerService);		
			// initViews runs again so the theme receives the panel, which did not exist at the
			// first call.
			this.activity.themeFragment.initViews(this.activity.playlistPanel);
			
			
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

	}
}
