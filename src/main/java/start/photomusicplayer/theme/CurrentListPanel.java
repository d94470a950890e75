/*
 * Backs the play screen's current-playlist panel. The constructor only looks up views. show() must
 * run before the list works, because it creates the SongListAdapter, stores the PhotoPlayerService
 * that row clicks call and wires the close button. The adapter reads songs and context from this
 * object and writes currentSong here while binding. currentIndex keeps the last highlighted
 * position, so each highlight change passes both the old and the new index to the adapter.
 */
package start.photomusicplayer.theme;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.bk;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.activity.PhotoPlayerService;
import start.photomusicplayer.activity.SongInfo;

/**
 * 播放界面的当前歌单对话框视图
 */
public class CurrentListPanel {

    View view;
    Context context;
    public LinearLayout listLayout;
    RecyclerView recyclerView;
    TextView closeButton;
    public List songs;
    PhotoPlayerService service;
    SongInfo currentSong;
    SongListAdapter adapter;
    String tag = "PlayCurrentListFragment";
    int currentIndex = -1;

    public CurrentListPanel(Context context,View panelView) {
        // songs has no initializer, so it is always null at this point and the panel starts with
        // an empty list.
        if (songs == null)
        songs = new ArrayList();
        this.context=context;
        this.view = panelView;
        listLayout =  (LinearLayout) view.findViewById(R.id.play_curlist_lv);
        recyclerView = (RecyclerView) view.findViewById(R.id.play_curlist_rv);
        closeButton = (TextView) view.findViewById(R.id.play_curlist_close);

    }

    /**
     * 更新高亮
     */
    public void updateHighlight() {
        if (songs != null && songs.size() > 0 && adapter != null) {
            // The old index goes first, then the service's position, which becomes the new
            // currentIndex. Nothing happens before show() has made an adapter or while the list is
            // empty.
            adapter.c(currentIndex);
            adapter.c(PhotoPlayerService.currentPosition);
            currentIndex = PhotoPlayerService.currentPosition;
        }
    }

    /**
     * 设置高亮
     * @param index
     */
    public void setCurrentIndex(int index){
        // With 3 songs, index 3 is ignored and currentIndex keeps its value.
        if (adapter != null && songs != null && index < songs.size()){
            adapter.c(currentIndex);
            adapter.c(index);
            currentIndex = index;
        }
    }

    /**
     * 设置歌曲列表
     * @param songlist
     */
    public void setSongs(List songlist) {
        songs = songlist;
        if (adapter != null) {
            adapter.c();
        }
    }


    /**
     * 显示歌曲列表
     * @param list
     * @param playerService
     */
    public void show(List list,PhotoPlayerService playerService) {
        service = playerService;

        //设置 recyclerView
        recyclerView.setLayoutManager(new bk(context));
        // Each show() builds a fresh adapter, replacing the one from the previous call.
        adapter = new SongListAdapter (this);
        recyclerView.setAdapter(adapter);

        currentIndex = PhotoPlayerService.currentPosition;
        setSongs(list);
        //跳转到当前歌曲
        if (PhotoPlayerService.currentPosition != -1) {
            // Skipped when currentPosition is -1.
            recyclerView.a(PhotoPlayerService.currentPosition);
        }

        //关闭按钮
        closeButton.setOnClickListener(new CloseListener(this));
    }

}
