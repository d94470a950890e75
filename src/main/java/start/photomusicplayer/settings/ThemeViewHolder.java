/*
 * Row holder for ThemeAdapter that also handles clicks on the whole row. Clicking a row other than
 * the current selection passes both the old index and e() to the adapter's c method, stores e() as
 * selectedIndex, and commits it as "skinpicindex". Every click, including one on the current row,
 * then finishes the activity.
 */
package start.photomusicplayer.settings;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.dn;
import android.view.View;
import android.widget.ImageView;

import star.musicplayer.photomusicplayer.R;

public class ThemeViewHolder extends dn implements View.OnClickListener {
	final ThemeAdapter adapter;
	public final View itemView;
	public final ImageView thumbnail;
	public AppCompatCheckBox checkBox;

	public ThemeViewHolder(ThemeAdapter themeadapter, View v) {
		super(v);
		adapter = themeadapter;
		itemView = v;
		thumbnail = (ImageView) itemView
				.findViewById(R.id.setting_theme_item_iv);
		checkBox = (AppCompatCheckBox) itemView
				.findViewById(R.id.setting_theme_item_cb);
		itemView.setOnClickListener(ThemeViewHolder.this);
	}

	@Override
	public void onClick(View v) {
		// Captured before the check, so the comparison uses the selection as it stood before this
		// click.
		final int index = adapter.activity.selectedIndex;
		if (index != e()) {
			adapter.c(adapter.activity.selectedIndex);
			adapter.c(e());
			adapter.activity.selectedIndex = e();
			adapter.activity.editor.putInt("skinpicindex", adapter.activity.selectedIndex);
			adapter.activity.editor.commit();
		}
		adapter.activity.finish();
	}
}
