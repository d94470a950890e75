/*
 * Toggles playback from the play button, using the service's static isPlaying flag to choose. When
 * playing it pauses; otherwise it resumes or starts the song at currentPosition.
 */
package start.photomusicplayer.theme;

import android.view.View;

import java.io.IOException;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.activity.PhotoPlayerService;

class PlayPauseClickListener2 implements View.OnClickListener {
    private final PlayFragment owner;

    PlayPauseClickListener2(PlayFragment playFragment) {
        owner = playFragment;
    }

    public void onClick(View v) {
        //判断是否正在播放
        if (PhotoPlayerService.isPlaying) {
            owner.playButton.setBackgroundResource(R.drawable.play_btn_play);
            //调用pause
            owner.playerService.pause();
        } else {
            // Resuming uses play when the service already has a player, and startPlay when it has
            // none but the playlist has songs. An IOException is only logged.
            owner.playButton.setBackgroundResource(R.drawable.play_btn_pause);
            //初始化
            try {
                if (owner.playerService != null) {
                    if (owner.playerService.player != null) {
                        owner.playerService.play(PhotoPlayerService.currentPosition);
                    } else if (owner.playerService.getPlaylist().size() > 0) {
                        owner.playerService.startPlay(PhotoPlayerService.currentPosition);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
