/*
 * Builds the skin picture screen from the preferences file named after the package. The stored
 * "myskin" index seeds both selectedIndex and checkedIndex, and the "skinpicopen" flag sets the
 * switch and decides whether the hint shows. The skin rows come from SkinAdapter, which is given
 * this activity. Taps on the switch go to PicToggleClickListener and taps on the finish button to
 * PicFinishClickListener.
 */
package start.photomusicplayer.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.bk;
import android.view.View;

import star.musicplayer.photomusicplayer.R;

/**
 * Skin picture list: the picture-mode switch and the asset skins; a tap stores "myskin".
 */
public class PlayerSettingPicActivity extends android.support.v7.a.q {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	AppCompatCheckBox skinPicCheckBox;
	View optionPanel;
	RecyclerView skinList;
	SkinAdapter adapter;
	int selectedIndex;
	int checkedIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_pic);
		h().b();
		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		editor = prefs.edit();
		// With no stored choice, the first skin, index 0, is selected, and checkedIndex starts
		// equal to it.
		selectedIndex = prefs.getInt("myskin", 0);
		checkedIndex = selectedIndex;
		skinPicCheckBox = (AppCompatCheckBox) findViewById(R.id.set_pic_open_cb);
		skinPicCheckBox.setChecked(prefs.getBoolean("skinpicopen", false));
		optionPanel = findViewById(R.id.set_pic_hint);
		// The hint shows only while picture mode is off, as PicToggleClickListener keeps it.
		if (skinPicCheckBox.isChecked()) {
			optionPanel.setVisibility(View.GONE);
		}
		skinPicCheckBox.setOnClickListener(new PicToggleClickListener(this));
		skinList = (RecyclerView) findViewById(R.id.set_pic_skins);
		skinList.setLayoutManager(new bk(this));
		adapter = new SkinAdapter(this);
		skinList.setAdapter(adapter);
		findViewById(R.id.set_pic_finish).setOnClickListener(new PicFinishClickListener(this));
	}
}
