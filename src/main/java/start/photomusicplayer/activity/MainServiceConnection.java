/*
 * On binding, stores the player service in the main activity and registers the activity as its
 * song-load and player listener. It then wires the play card and page controller, refreshes the
 * pages, shows the current song and hands the service to the panel controller.
 */
package start.photomusicplayer.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class MainServiceConnection implements ServiceConnection
{
	final PhotoPlayerMainActivity host;
	
	MainServiceConnection(PhotoPlayerMainActivity value)
	{
		this.host = value;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder)
	{
		PlayerBinder bb = (PlayerBinder) binder;
		host.service = bb.getService();
		host.service.setSongLoadListener((SongLoadListener) host);
		host.service.setMainPlayerListener((MainPlayerListener) host);
		// setService and attach run only while bound is false; bound turns true at the end of this
		// method and false again on disconnect.
		if (!host.bound)
		{
			host.playCard.setService(host.service);
			host.pageController.attach(host.playCard, host.service);
		}
		host.pageController.refresh();
		if (host.service.currentSong != null)
		{
			host.playCard.updateSong(host.service.currentSong);
		}
		host.panelController.bindService(host.service);
		host.bound = true;
	}

	@Override
	public void onServiceDisconnected(ComponentName arg0)
	{
		host.bound = false;
	}

}
