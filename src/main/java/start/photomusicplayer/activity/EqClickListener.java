/*
 * Click handler that passes a tap on the panel's equalizer row to the panel listener as option 1.
 */
package start.photomusicplayer.activity;

import android.view.View;

class EqClickListener implements View.OnClickListener {
	final MainPanelController owner;

	EqClickListener(MainPanelController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.panelListener.onOptionSelected(1);
	}

}
