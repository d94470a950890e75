/*
 * Callback that receives the number of the chosen panel option.
 */
package start.photomusicplayer.activity;

public interface OptionSelectListener {
	//选中的
	public void onOptionSelected(int which);
}
