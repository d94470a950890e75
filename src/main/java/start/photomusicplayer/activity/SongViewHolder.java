/*
 * Row view for the song list that plays on tap and reports long presses. A tap first checks
 * whether the adapter's list already matches the service's playlist. If it does, the row plays,
 * pauses or resumes in place; if not, the service's playlist is replaced with the adapter's songs,
 * list id, keyword and sort key, and then e() is played.
 */
package start.photomusicplayer.activity;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.dn;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.settings.PlayerSettingScanActivity;

public class SongViewHolder extends dn implements OnClickListener,OnLongClickListener
{
	public final View itemView;
	final SongListAdapter adapter;
	public final TextView nameText;
	public final TextView artistText;
	public ImageView playingIcon;
	public ImageView iconView;
	public AnimationDrawable animation;
	
	public SongViewHolder(SongListAdapter value,View view)
	{
		super(view);
		adapter = value;
		itemView = view;
		nameText = (TextView) view.findViewById(R.id.all_name_tv);
		artistText = (TextView) view.findViewById(R.id.all_artist_tv);
		playingIcon = (ImageView) view.findViewById(R.id.all_play_animal);
		iconView = (ImageView) view.findViewById(R.id.all_icon_iv);
		// The playing icon's drawable must be an AnimationDrawable or this cast throws;
		// SongListAdapter starts and stops it while binding.
		animation = (AnimationDrawable) playingIcon.getDrawable();
		view.setOnClickListener(this);
		view.setOnLongClickListener(this);
	}
	
	@Override
	public void onClick(View arg0)
	{
		if (adapter.service != null)
		{
			// Positions match the service's list only when list id and keyword agree and no scan
			// with a positive newSongCount is running, so the song plays directly.
			if (adapter.service.playingListId == adapter.playingListId
					&& adapter.service.playingKeyword.equals(adapter.keyword)
					&& (!PlayerSettingScanActivity.isScanning
							|| PlayerSettingScanActivity.newSongCount <= 0))
			{
				// Tapping another row plays e(), and tapping the current row toggles pause and
				// resume. When no song is loaded, startPlay is used instead of play.
				if (e() != PhotoPlayerService.currentPosition)
				{
					try
					{
						if (adapter.service != null
								&& adapter.service.currentSong == null)
						{
							adapter.service.startPlay(e());
						}
						else if (adapter.service != null)
						{
							adapter.service.play(e());
						}
					} catch (IOException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					if (PhotoPlayerService.isPlaying)
					{
						adapter.service.pause();
					}
					else
					{
						try
						{
							if (adapter.service != null
									&& adapter.service.currentSong == null)
							{
								adapter.service.startPlay(e());
							}
							else if (adapter.service != null)
							{
								adapter.service.play(e());
							}
						} catch (IOException e)
						{
							e.printStackTrace();
						}
					}
				}
			}
			else
			{
				// The service takes this adapter's list and tags before playing, so e() is then
				// read against the new playlist.
				adapter.service.setPlaylist(adapter.songs,
						adapter.playingListId, adapter.keyword,
						adapter.sortKey);
				try
				{
					if (adapter.service != null
							&& adapter.service.currentSong == null)
					{
						adapter.service.startPlay(e());
					}
					else if (adapter.service != null)
					{
						adapter.service.play(e());
					}
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			
		}
	}

	@Override
	public boolean onLongClick(View arg0)
	{
		// The song at e() is looked up in the adapter's list and passed with e() to the adapter's
		// long-click listener.
		adapter.listener.onSongLongClick((SongInfo) adapter.songs.get(e()),e());
		// The long press is consumed, so it does not also play the row.
		return true;
	}
}
