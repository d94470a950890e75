/*
 * Closes PlayerSettingPicActivity. The chosen skin has already been committed by SkinViewHolder at
 * each selection.
 */
package start.photomusicplayer.settings;

import android.view.View;

class PicFinishClickListener implements View.OnClickListener {
	final PlayerSettingPicActivity activity;

	PicFinishClickListener(PlayerSettingPicActivity playersettingpicactivity) {
		activity = playersettingpicactivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
