/*
 * Shows a ThemeTwoPlayFragment's current-playlist panel when tapped; PlayerActivity's
 * onBackPressed hides it again.
 */
package start.photomusicplayer.theme;

import android.view.View;

class PlaylistOpenListener implements View.OnClickListener {
	final ThemeTwoPlayFragment fragment;

	PlaylistOpenListener(ThemeTwoPlayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		this.fragment.playlistPanel.listLayout.setVisibility(View.VISIBLE);
	}
}
