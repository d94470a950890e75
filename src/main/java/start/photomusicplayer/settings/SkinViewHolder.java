/*
 * Row holder for SkinAdapter that also handles clicks on the whole row. A click passes the old
 * selectedIndex to the adapter's c method, takes e() as the new selection and passes that to c as
 * well. It then copies the selection to checkedIndex, which bindSkin uses for the checkbox, and
 * commits it as "myskin", the index applySkin reads to choose the asset picture.
 */
package start.photomusicplayer.settings;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.dn;
import android.view.View;
import android.widget.ImageView;

import star.musicplayer.photomusicplayer.R;

public class SkinViewHolder extends dn implements View.OnClickListener {
	final SkinAdapter adapter;
	public final View itemView;
	public final ImageView thumbnail;
	public AppCompatCheckBox checkBox;

	public SkinViewHolder(SkinAdapter skinadapter, View v) {
		super(v);
		adapter = skinadapter;
		itemView = v;
		thumbnail = (ImageView) itemView.findViewById(R.id.main_skin_item_iv);
		checkBox = (AppCompatCheckBox) itemView.findViewById(R.id. main_skin_item_cb);
		itemView.setOnClickListener(SkinViewHolder.this);
	}

	@Override
	public void onClick(View v) {
		adapter.c(adapter.activity.selectedIndex);
		adapter.activity.selectedIndex = e();
		adapter.c(adapter.activity.selectedIndex);
		adapter.activity.checkedIndex = adapter.activity.selectedIndex;
		adapter.activity.editor.putInt("myskin",adapter.activity.selectedIndex);
		adapter.activity.editor.commit();
	}
}
