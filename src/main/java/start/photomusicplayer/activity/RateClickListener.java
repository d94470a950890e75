package start.photomusicplayer.activity;

import android.view.View;

class RateClickListener implements View.OnClickListener {
	final MainPanelController owner;

	RateClickListener(MainPanelController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
