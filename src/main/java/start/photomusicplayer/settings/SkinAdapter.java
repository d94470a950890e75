/*
 * List adapter for the bundled skin pictures in PlayerSettingPicActivity, with one row per entry
 * in skinNames. The three overridden one-letter methods forward to createSkinHolder, the skinNames
 * length and bindSkin. Each row's checkbox reflects the activity's checkedIndex, and the thumbnail
 * uses the same asset path pattern as applySkin.
 */
package start.photomusicplayer.settings;

import android.support.v7.widget.cn;
import android.support.v7.widget.dn;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.b.a.f_2;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.activity.PhotoPlayerMainActivity;

class SkinAdapter extends cn {
	final PlayerSettingPicActivity activity;

	SkinAdapter(PlayerSettingPicActivity playersettingpicactivity) {
		super();
		activity = playersettingpicactivity;
	}

	@Override
	public dn a(ViewGroup parent, int viewType) {
		return createSkinHolder(parent, viewType);
	}

	@Override
	public int a() {
		return PhotoPlayerMainActivity.skinNames.length;
	}

	@Override
	public void a(dn holder, int position) {
		bindSkin((SkinViewHolder) holder, position);
	}

	public void bindSkin(SkinViewHolder holder, int position) {
		// Every row is set explicitly, so a reused holder never keeps an old check mark; only the
		// row whose position equals checkedIndex is checked.
		holder.checkBox.setChecked(activity.checkedIndex == position);
		f_2.b(activity.getApplicationContext())
				.a("file:///android_asset/"
						+ PhotoPlayerMainActivity.skinNames[position] + ".jpg").a()
				.a(holder.thumbnail);
	}

	public SkinViewHolder createSkinHolder(ViewGroup parent, int viewType) {
		// Inflating against the parent without attaching gives the row its layout params and
		// leaves adding the row to the list.
		return new SkinViewHolder(
				SkinAdapter.this,
				LayoutInflater.from(parent.getContext()).inflate(
						R.layout.setting_skin_list_item, parent, false));
	}

}
