/*
 * On binding, stores the service in the screen-off activity and registers the activity as
 * song-load and player listener. It then sets the play button from the current playing state and,
 * when an album view exists and a song is loaded, shows that song's cover art, title and album.
 * Disconnection changes nothing.
 */
package start.photomusicplayer.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;

import com.b.a.f_2;

import star.musicplayer.photomusicplayer.R;

class ScreenOffServiceConnection implements ServiceConnection
{
	final PhotoPlayerScreenOffActivity host;
	
	ScreenOffServiceConnection(PhotoPlayerScreenOffActivity value)
	{
		host=value;
	}
	
	@Override
	public void onServiceConnected(ComponentName arg0, IBinder binder)
	{
		// host must implement both listener interfaces, or these casts throw
		// ClassCastException.
		PlayerBinder bb = (PlayerBinder) binder;
		host.service = bb.getService();
		host.service.setSongLoadListener((SongLoadListener) host);
		host.service.setMainPlayerListener((MainPlayerListener) host);
		if (PhotoPlayerService.isPlaying)
		{
			host.playButton.setBackgroundResource(R.drawable.play_btn_pause);
		}
		else
		{
			host.playButton.setBackgroundResource(R.drawable.play_btn_play);
		}
		// Without a current song, the texts and cover keep their layout defaults. As on the play
		// card, the album text goes into artistView.
		if (host.albumView != null && host.service.currentSong != null)
		{
			f_2
					.b(host.getApplicationContext())
					.a(
							Uri.parse("content://media/external/audio/media/"
									+ host.service.currentSong.getMediaId() + "/albumart"))
					.a(host.albumView);
			host.nameView.setText(host.service.currentSong.getTitle());
			host.artistView.setText(host.service.currentSong.getAlbum());
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName arg0)
	{
	}
}
