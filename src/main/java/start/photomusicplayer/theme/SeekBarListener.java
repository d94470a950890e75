/*
 * Seeks the service when the user drags the seek bar and updates the start time text to match.
 */
package start.photomusicplayer.theme;

import android.widget.SeekBar;

import java.io.IOException;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener{
    private final PlayFragment owner;

    SeekBarListener(PlayFragment playFragment) {
        owner = playFragment;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by ProgressHandler2 arrives with fromUser false, so only a user drag seeks.
        // The time text updates even without a service.
        if (fromUser) {
            try {
                if (owner.playerService != null) {
                    owner.playerService.seekTo(progress);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            owner.startTimeText.setText(owner.timeFormat.format(progress));
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
