/*
 * Base type for play-screen themes. Every method is an empty default or returns null or false, so
 * a theme overrides only what it supports; PlayFragment overrides all eight.
 */
package start.photomusicplayer.theme;

import android.view.View;
import android.widget.ImageView;

import start.photomusicplayer.activity.PhotoPlayerService;
import start.photomusicplayer.activity.SongInfo;

/**
 * 播放主题界面
 */
public abstract class PlayerTheme {

    public void bindService(PhotoPlayerService playerService,SongInfo songInfo){

    }

    public View getRootView(){
        return null;
    }

    public void showSong(SongInfo songInfo){

    }

    public void onPause(){

    }

    public void onProgress(long pos){

    }

    public ImageView getBackgroundImage(){
        return null;
    }

    public boolean hasCustomBackground(){
        return false;
    }

    public void initViews(CurrentListPanel panel){

    }

}
