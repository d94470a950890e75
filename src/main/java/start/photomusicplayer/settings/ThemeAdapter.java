/*
 * List adapter for theme pictures in PlayerSettingThemActivity, with one row per entry in
 * themeImageIds. The overridden one-letter methods forward to createThemeHolder, the array length
 * and bindTheme. Rows are checked against the activity's selectedIndex, and each thumbnail is
 * loaded from the resource id at that position.
 */
package start.photomusicplayer.settings;

import android.support.v7.widget.cn;
import android.support.v7.widget.dn;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.b.a.f_2;

import star.musicplayer.photomusicplayer.R;

import start.photomusicplayer.activity.PhotoPlayerMainActivity;

class ThemeAdapter extends cn {
	final PlayerSettingThemActivity activity;
	
	ThemeAdapter(PlayerSettingThemActivity playersettingthemactivity) {
		super();
		activity=playersettingthemactivity;
	}

	@Override
	public dn a(ViewGroup parent, int viewType) {
		return createThemeHolder(parent, viewType);
	}

	@Override
	public int a() {
		return PhotoPlayerMainActivity.themeImageIds.length;
	}

	@Override
	public void a(dn holder, int position) {
		bindTheme((ThemeViewHolder) holder, position);
	}

	public void bindTheme(ThemeViewHolder holder, int position) {
		// Set for every row so a reused holder does not keep an old check mark.
		holder.checkBox.setChecked(activity.selectedIndex == position);
		try {
			// The int id is boxed to an Integer before being passed to the chained calls. Any
			// exception while loading is ignored, and the thumbnail is left as it was.
			f_2.b(activity.getApplicationContext())
					.a(Integer.valueOf(PhotoPlayerMainActivity.themeImageIds[position])).a()
					.a(holder.thumbnail);
		} catch (Exception e) {
		}
	}

	public ThemeViewHolder createThemeHolder(ViewGroup parent, int viewType) {
		return new ThemeViewHolder(
				ThemeAdapter.this,
				LayoutInflater.from(parent.getContext()).inflate(
						R.layout.setting_theme_list_item, parent, false));
	}
}
