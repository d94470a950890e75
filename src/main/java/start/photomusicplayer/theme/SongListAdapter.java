/*
 * Feeds CurrentListPanel's songs into the RecyclerView that show() gives it. a() returns the list
 * size. The view-holder override inflates player_songs_item into a SongViewHolder, and the bind
 * override casts the holder and fills the row from panel.songs at that position. Binding also
 * writes each row's song into panel.currentSong.
 */
package start.photomusicplayer.theme;

import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.cn;
import android.support.v7.widget.dn;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.f_2;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.activity.PhotoPlayerService;
import start.photomusicplayer.activity.SongInfo;

/**
 * 歌曲列表数据适配器
 */
class SongListAdapter extends cn {

    final CurrentListPanel panel;

    //标准构造函数
    SongListAdapter(CurrentListPanel panel) {
        super();
        this.panel=panel;
    }

    /**
     * 获取歌曲数量
     * @return
     */
    @Override
    public int a() {
        return panel.songs.size();
    }

    @Override
    public dn a(ViewGroup viewGroup, int i) {
        return createViewHolder(viewGroup, i);
    }

    @Override
    public void a(dn viewHolder, int position) {
        bindSong((SongViewHolder) viewHolder, position);
    }

    /**
     * 绑定歌曲数据
     * @param holder
     * @param position
     */
    public void bindSong(SongViewHolder holder, final int position) {

        // panel.currentSong is overwritten by every bind, so after scrolling it holds the last row
        // bound, not the playing song.
        panel.currentSong = (SongInfo) panel.songs.get(position);
        holder.nameText.setText(panel.currentSong.getTitle());
        holder.artistText.setText(panel.currentSong.getAlbum());

        //获取专辑封面
        f_2.b(panel.context.getApplicationContext())
                .a(Uri.parse("content://media/external/audio/media/" + panel.currentSong.getMediaId() + "/albumart"))
                .a(R.drawable.main_playlist_item_icon_defult)
                .a(holder.albumArt);

        //是否播放
        if (PhotoPlayerService.isPlaying && position == PhotoPlayerService.currentPosition) {
            // Example: with isPlaying true and currentPosition 4, only row 4 shows the animated
            // icon and yellow text. The else branch resets rows that are reused, with the artist
            // text at alpha 200 of 255.
            holder.playingIcon.setVisibility(View.VISIBLE);
            holder.playingAnimation.start();
            holder.nameText.setTextColor(Color.YELLOW);
            holder.artistText.setTextColor(Color.YELLOW);
        } else {
            holder.playingIcon.setVisibility(View.GONE);
            holder.playingAnimation.stop();
            holder.nameText.setTextColor(Color.argb(255, 255, 255, 255));
            holder.artistText.setTextColor(Color.argb(200, 255, 255, 255));
        }
    }

    /**
     * 获取歌曲视图
     * @param parent
     * @param type
     * @return
     */
    public SongViewHolder createViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_songs_item, parent, false);
        return new SongViewHolder(this,itemView);
    }
}
