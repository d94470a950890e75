/*
 * Lists the themes through ThemeAdapter, which is given this activity, with selectedIndex read
 * from the "skinpicindex" preference in the preferences file named after the package. The finish
 * button's taps go to ThemeFinishClickListener.
 */
package start.photomusicplayer.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.bk;

import star.musicplayer.photomusicplayer.R;

/**
 * Theme list of the player screen; a tap stores "skinpicindex" and closes the list.
 */
public class PlayerSettingThemActivity extends android.support.v7.a.q {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	RecyclerView themeList;
	ThemeAdapter adapter;
	int selectedIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_theme);
		h().b();
		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		editor = prefs.edit();
		// With no stored theme, index 0 is selected.
		selectedIndex = prefs.getInt("skinpicindex", 0);
		themeList = (RecyclerView) findViewById(R.id.set_theme_list);
		themeList.setLayoutManager(new bk(this));
		adapter = new ThemeAdapter(this);
		themeList.setAdapter(adapter);
		findViewById(R.id.set_theme_finish).setOnClickListener(new ThemeFinishClickListener(this));
	}
}
