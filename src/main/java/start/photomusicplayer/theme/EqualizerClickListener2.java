/*
 * Opens PlayerEqualizerActivity from the fragment's activity when the equalizer button is clicked;
 * PlayFragment.bindService attaches it.
 */
package start.photomusicplayer.theme;

import android.content.Intent;
import android.view.View;

import start.photomusicplayer.equalizer.PlayerEqualizerActivity;

class EqualizerClickListener2 implements View.OnClickListener{
    private final PlayFragment owner;

    EqualizerClickListener2(PlayFragment playFragment) {
        this.owner =playFragment;
    }

    public void onClick(View v) {
        owner.activity.startActivity(new Intent(owner.activity, PlayerEqualizerActivity.class));
    }

}
