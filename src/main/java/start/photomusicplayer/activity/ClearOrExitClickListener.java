/*
 * Makes one button do two jobs: if the search text has content it is cleared, and if the text is
 * already empty the soft keyboard is hidden and the search activity closes, so a second tap after
 * clearing exits.
 */
package start.photomusicplayer.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ClearOrExitClickListener implements OnClickListener
{
	final PhotoPlayerSearchActivity host;
	private final EditText input;
	
	ClearOrExitClickListener(PhotoPlayerSearchActivity value,EditText value2)
	{
		host = value;
		input=value2;
	}

	@Override
	public void onClick(View v)
	{
		final String name = input.getText()
				.toString();
		// Empty text means there is nothing left to clear, so the tap is taken as a request to
		// leave.
		if (TextUtils.isEmpty(name))
		{

			InputMethodManager iMM = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
			if (iMM.isActive())
			{
			// 如果开启
			/*
			 * 关闭软键盘
			 */
				iMM.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			}
			host.finish();
		}
		else
		{
			input.setText("");
		}
	}
}
