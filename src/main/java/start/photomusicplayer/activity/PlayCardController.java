/*
 * Drives the bottom play card of an activity. It looks up the card's views, loads a rotation
 * animation for the disc, and attaches listeners that open the player screen or send play, next
 * and previous to the service. setService must be called before the buttons act, and updateSong
 * refreshes the title, album text, cover art and play/pause state.
 */
package start.photomusicplayer.activity;

import android.app.Activity;
import android.net.Uri;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.a.f_2;

import star.musicplayer.photomusicplayer.R;

public class PlayCardController
{
	Activity activity;
	RelativeLayout cardView;
	RelativeLayout cdView;
	ImageView backgroundView;
	TextView nameView;
	TextView artistView;
	ImageView playView;
	ImageView nextView;
	ImageView lastView;
	Animation rotation;

	public PlayCardController(Activity value)
	{
		activity = value;
		bindViews();
	}

	public void bindViews()
	{
		cardView = (RelativeLayout) activity
				.findViewById(R.id.main_play_card);
		cdView = (RelativeLayout) activity.findViewById(R.id.main_play_cd);
		backgroundView = (ImageView) activity
				.findViewById(R.id.main_background_cd);
		nameView = (TextView) activity.findViewById(R.id.main_botoom_name);
		artistView = (TextView) activity.findViewById(R.id.main_botoom_artist);
		playView = (ImageView) activity.findViewById(R.id.main_botoom_play);
		nextView = (ImageView) activity.findViewById(R.id.main_botoom_next);
		lastView = (ImageView) activity.findViewById(R.id.main_botoom_last);
		// A failed load leaves rotation null, so updateSong then shows the play icon even while
		// the service is playing.
		try
		{
			rotation = AnimationUtils.loadAnimation(activity,
					R.anim.cdrotation);
			rotation.setInterpolator(new LinearInterpolator());
		} catch (Exception e)
		{
			// without the animation the disc simply does not rotate
		}
		cardView.setOnClickListener(new PlayCardClickListener(this));
		playView.setOnClickListener(new PlayButtonClickListener(this));
		nextView.setOnClickListener(new NextButtonListener(this));
		lastView.setOnClickListener(new LastButtonListener(this));
	}

	/**
	 * Null until setService is called; each button listener checks it before calling the service.
	 */
	PhotoPlayerService service;

	void setService(PhotoPlayerService value)
	{
		service = value;
	}

	void updateSong(SongInfo song)
	{
		if (song != null && nameView != null)
		{
			if (service != null)
			{
				// Text and cover are updated only when the service has a non-empty playlist;
				// otherwise the previous text stays. The album, not the artist, goes into
				// artistView, and the cover is loaded from the album-art URI built from the song's
				// media id.
				if (service.getPlaylist().size() > 0)
				{
					nameView.setText(song.getTitle());
					artistView.setText(song.getAlbum());
					if (backgroundView != null)
					{
						f_2
								.b(activity.getApplicationContext())
								.a(
										Uri.parse("content://media/external/audio/media/"
												+ song.getMediaId()
												+ "/albumart"))
								.a(backgroundView);
					}
				}
			}
		}
		// The spin and the pause icon follow the service's static isPlaying flag, and this runs
		// even when song is null.
		if (rotation != null&&PhotoPlayerService.isPlaying)
		{
			cdView.startAnimation(rotation);
			playView.setBackgroundResource(R.drawable.play_btn_pause);
		}
		else
		{
			cdView.clearAnimation();
			playView.setBackgroundResource(R.drawable.play_btn_play);
		}
	}
	
	void resetPlayButton()
	{
		cdView.clearAnimation();
		playView.setBackgroundResource(R.drawable.play_btn_play);
	}
}
