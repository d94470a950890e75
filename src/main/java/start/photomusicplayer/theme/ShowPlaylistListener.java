/*
 * Makes the parent panel's list layout visible on click. The fragment's parent field must have
 * been set by initViews first.
 */
package start.photomusicplayer.theme;

import android.view.View;

class ShowPlaylistListener implements View.OnClickListener {

	final PlayerThemeFragment fragment;
	
	 ShowPlaylistListener(final PlayerThemeFragment fragment) {
	        this.fragment = fragment;
	    }
	 
	@Override
	public void onClick(View arg0) {
		fragment.parent.listLayout.setVisibility(View.VISIBLE);
	}

}
