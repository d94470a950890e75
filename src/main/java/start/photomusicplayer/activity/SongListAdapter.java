/*
 * Recycler adapter over a list of SongInfo rows tagged with a playing list id, a keyword and a
 * sort key. Rows are built as SongViewHolder views and filled with title, album and cover art. A
 * row is highlighted when it matches the song the service is playing, and the tags let the holder
 * tell whether this list is already the service's playlist. setSongs must be called before the
 * count is read, and setService before rows are bound while music plays.
 */
package start.photomusicplayer.activity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.cn;
import android.support.v7.widget.dn;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.f_2;

import java.util.List;

import star.musicplayer.photomusicplayer.R;

public class SongListAdapter extends cn
{
	Context context;
	String tag = "MySongsRecyclerViewAdapter";
	/**
	 * Kept as the same reference passed to setSongs; SongViewHolder hands this list to the
	 * service's setPlaylist.
	 */
	List songs;
	String keyword = "";
	String sortKey = "";
	PhotoPlayerService service;
	int playingListId;
	SongLongClickListener listener;

	public SongListAdapter(Context context, SongLongClickListener value)
	{
		this.context = context;
		listener = value;
	}

	public String getKeyword()
	{
		return keyword;
	}

	public String getSortKey()
	{
		return sortKey;
	}

	public void setKeyword(String value)
	{
		keyword = value;
	}

	public List getSongs()
	{
		return songs;
	}
	
	public void setSongs(List data)
	{
		songs = data;
	}

	@Override
	public int a()
	{
		return songs.size();
	}

	public void setService(PhotoPlayerService value)
	{
		service = value;
	}

	@Override
	public dn a(ViewGroup arg0, int arg1)
	{
		return createHolder(arg0, arg1);
	}

	@Override
	public void a(dn arg0, int arg1)
	{
		bindSong((SongViewHolder) arg0, arg1);
	}

	public void bindSong(SongViewHolder holder, final int position)
	{
		SongInfo si = ((SongInfo) songs.get(position));
		holder.nameText.setText(si.getTitle());
		holder.artistText.setText(si.getAlbum());
		f_2
				.b(context)
				.a(
						Uri.parse("content://media/external/audio/media/"
								+ si.getMediaId() + "/albumart"))
				.a(R.drawable.main_playlist_item_icon_defult)
				.a(holder.iconView);
		// A row counts as playing only when playback is on, its position equals the service's
		// current position, and both the list id and the keyword match this adapter's. Position 3
		// of another list, or of the same list under another search keyword, stays plain.
		if (PhotoPlayerService.isPlaying&&position==PhotoPlayerService.currentPosition&&service.playingListId==playingListId&&service.playingKeyword.equals(keyword))
		{
			holder.playingIcon.setVisibility(View.VISIBLE);
			holder.animation.start();
			holder.nameText.setTextColor(Color.YELLOW);
			holder.artistText.setTextColor(Color.YELLOW);
		}
		else
		{
			holder.playingIcon.setVisibility(View.GONE);
			holder.animation.stop();
			// Rows that are not playing use white text, with the artist line at alpha 200 of 255.
			holder.nameText.setTextColor(Color.argb(255, 255, 255, 255));
			holder.artistText.setTextColor(Color.argb(200, 255,255,255));
		}
	}

	public void setSortKey(String value)
	{
		sortKey = value;
	}

	public SongViewHolder createHolder(ViewGroup parent, int position)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.player_songs_item, parent, false);
		return new SongViewHolder(this, view);
	}

	public int getPlayingListId()
	{
		return playingListId;
	}

	public void setPlayingListId(int value)
	{
		playingListId = value;
	}
}
