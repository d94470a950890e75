/*
 * Steps back through the service's previous() and resets the seek bar and start time to zero,
 * which shows as 00:00 in UTC. It does nothing without a bound service, and an IOException is only
 * logged.
 */
package start.photomusicplayer.theme;

import android.view.View;

import java.io.IOException;

class PreviousClickListener2 implements View.OnClickListener{

    private final PlayFragment owner;

    PreviousClickListener2(PlayFragment playFragment) {
        owner=playFragment;
    }

    public void onClick(View v) {
        try {
            if (owner.playerService != null) {
                owner.playerService.previous();
                owner.seekBar.setProgress(0);
                owner.startTimeText.setText(owner.timeFormat.format(0));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
