/*
 * Applies a playback position sent by PlayFragment.onProgress. msg.what holds the milliseconds,
 * which are shown as mm:ss in the start time and set as the seek-bar progress.
 */
package start.photomusicplayer.theme;

import android.os.Handler;
import android.os.Message;

/**
 * 更新播放进度
 */
class ProgressHandler2 extends Handler {
    private final PlayFragment owner;

    ProgressHandler2(PlayFragment playFragment){
        super();
        owner = playFragment;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        owner.startTimeText.setText(owner.timeFormat.format(msg.what));
        owner.seekBar.setProgress(msg.what);
    }

}
