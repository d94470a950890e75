/*
 * Makes the current-list panel's layout visible; CloseListener hides it again.
 */
package start.photomusicplayer.theme;

import android.view.View;

class ShowListClickListener implements View.OnClickListener {
    private final PlayFragment owner;

    ShowListClickListener(PlayFragment playFragment) {
        owner=playFragment;
    }

    public void onClick(View v) {owner.listPanel.listLayout.setVisibility(View.VISIBLE);}

}
