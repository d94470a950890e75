/*
 * Moves the play mode one step per click through the cycle 0, 1, 2, 3 and back to 0. It saves the
 * new mode under "playmodel", switches the mode icon and shows a short toast for that mode. The
 * current mode is read again from preferences rather than taken from the value bindService used.
 */
package start.photomusicplayer.theme;

import android.view.View;
import android.widget.Toast;

import star.musicplayer.photomusicplayer.R;

class PlayModeClickListener2 implements View.OnClickListener {
    private final PlayFragment owner;

    PlayModeClickListener2(PlayFragment playFragment) {
        owner = playFragment;
    }

    public void onClick(View v) {
        // Example: a stored 2 becomes 3 with the play_random icon. A value outside 0 to 3 changes
        // nothing, though commit still runs.
        owner.playMode = owner.preferences.getInt("playmodel", 0);
        //当前为顺序播放
        if (owner.playMode == 0) {
            //设置列表循环播放
            owner.prefsEditor.putInt("playmodel", 1);
            owner.modeButton.setBackgroundResource(R.drawable.play_loop);
            Toast.makeText(owner.activity,
                    owner.activity.getText(R.string.play_model_list_loop),
                    Toast.LENGTH_SHORT).show();
        } else if (owner.playMode == 1) {//当前为列表循环
            //设置单曲循环
            owner.prefsEditor.putInt("playmodel", 2);
            owner.modeButton.setBackgroundResource(R.drawable.play_one);
            Toast.makeText(owner.activity,
                    owner.activity.getText(R.string.play_model_sigle_loop),
                    Toast.LENGTH_SHORT).show();
        } else if (owner.playMode == 2) {//当前为单曲循环
            //设置随机播放
            owner.prefsEditor.putInt("playmodel", 3);
            owner.modeButton.setBackgroundResource(R.drawable.play_random);
            Toast.makeText(owner.activity,
                    owner.activity.getText(R.string.play_model_list_random),
                    Toast.LENGTH_SHORT).show();
        } else if (owner.playMode == 3) {//当前为随机播放
            //设置顺序播放
            owner.prefsEditor.putInt("playmodel", 0);
            owner.modeButton.setBackgroundResource(R.drawable.play_order);
            Toast.makeText(owner.activity,
                    owner.activity.getText(R.string.play_model_list_order),
                    Toast.LENGTH_SHORT).show();
        }
        // commit writes synchronously and runs after every branch; owner.playMode keeps the value
        // read before the change.
        owner.prefsEditor.commit();
    }
}
