/*
 * Cycles the stored play mode through 0, 1, 2 and 3 on each click, wrapping 3 back to 0. Each step
 * changes the mode button's image and shows a short toast naming the new mode. The stored
 * preference, not the fragment field, drives the cycle.
 */
package start.photomusicplayer.theme;

import android.view.View;
import android.widget.Toast;

import star.musicplayer.photomusicplayer.R;

class PlayModeClickListener3 implements View.OnClickListener {

		final PlayerThemeFragment fragment;
		
		PlayModeClickListener3(final PlayerThemeFragment themeFragment3) {
	        fragment = themeFragment3;
	    }
		
	@Override
	public void onClick(View v) {
		// The fragment field receives the mode from before this click, and only the preference is
		// advanced. So after the click the field still holds the old mode.
		fragment.playMode = fragment.preferences.getInt("playmodel", 0);
		 if(fragment.playMode == 0) { // sequence
			 fragment.preferencesEditor.putInt("playmodel", 1);
	        	fragment.modeButton.setBackgroundResource(R.drawable.play_loop);
	        	Toast.makeText(fragment.context, fragment.context.getText(R.string.play_model_list_loop), Toast.LENGTH_SHORT).show();
	         } else if(fragment.playMode == 1) { // loop
	        	 fragment.preferencesEditor.putInt("playmodel", 2);
	        	fragment.modeButton.setBackgroundResource(R.drawable.play_one);
	        	Toast.makeText(fragment.context, fragment.context.getText(R.string.play_model_sigle_loop), Toast.LENGTH_SHORT).show();
	       }else if(fragment.playMode ==2) {
	    		 fragment.preferencesEditor.putInt("playmodel", 3);
	    		fragment.modeButton.setBackgroundResource(R.drawable.play_random);
	    		Toast.makeText(fragment.context, fragment.context.getText(R.string.play_model_list_random), Toast.LENGTH_SHORT).show();
	       }else if(fragment.playMode ==3) {
	    		 fragment.preferencesEditor.putInt("playmodel", 0);
	    		fragment.modeButton.setBackgroundResource(R.drawable.play_order);
	    		Toast.makeText(fragment.context, fragment.context.getText(R.string.play_model_list_order), Toast.LENGTH_SHORT).show();

	       }
		 // A stored value outside 0 to 3 matches no branch, so nothing is written and the mode
		 // stays unchanged. Example: a stored 2 becomes 3 and the random image is shown.
		 fragment.preferencesEditor.commit();
	}

}
