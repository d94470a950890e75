/*
 * Holds one song row's views and plays or pauses through CurrentListPanel's service when the row
 * is tapped. The constructor finds the name, artist, playing-icon and album-art views. It casts
 * the icon's drawable to AnimationDrawable, which SongListAdapter starts or stops while binding,
 * so the row layout's icon must carry one or the cast throws.
 */
package start.photomusicplayer.theme;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.dn;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.activity.PhotoPlayerService;

/**
 * 歌曲视图
 */
class SongViewHolder extends dn implements View.OnClickListener {
    public TextView nameText;
    public TextView artistText;
    public ImageView playingIcon;
    public ImageView albumArt;
    public AnimationDrawable playingAnimation;
    public View rootView;

    private final SongListAdapter adapter;


    /**
     * 标准构造函数
     * @param adapter
     * @param view
     */
    public SongViewHolder(SongListAdapter adapter,View view) {
        super(view);
        this.adapter=adapter;
        rootView = view;

        //歌名
        nameText = (TextView) rootView.findViewById(R.id.all_name_tv);
        //歌手
        artistText = (TextView) rootView.findViewById(R.id.all_artist_tv);
        //正在播放标志
        playingIcon = (ImageView) rootView.findViewById(R.id.all_play_animal);
        //专辑封面
        albumArt = (ImageView) rootView.findViewById(R.id.all_icon_iv);

        //获取正在播放逐帧动画
        playingAnimation = (AnimationDrawable) playingIcon.getDrawable();
        // The whole row is the click target, and this holder is its listener.
        rootView.setOnClickListener(this);

    }

    /**
     * 点击歌曲
     * @param v
     */
    public void onClick(View v) {
        // Example with currentPosition 4: tapping row 2 plays row 2, tapping row 4 while playing
        // pauses, and tapping row 4 while paused plays it again. panel.service must already have
        // been set by show().
        if (e() != PhotoPlayerService.currentPosition) {
            try {
                // startPlay is used while the service has no player, play otherwise. An
                // IOException is only logged.
                if (adapter.panel.service.player == null) {
                    adapter.panel.service.startPlay(e());
                } else {
                    adapter.panel.service.play(e());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (PhotoPlayerService.isPlaying) {
            adapter.panel.service.pause();
        } else {
            try {
                if (adapter.panel.service.player == null) {
                    adapter.panel.service.startPlay(e());
                } else {
                    adapter.panel.service.play(e());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
