/*
 * Handler that commits the time last read by the clock task as the shown time and writes it as
 * HH:MM, so the task stops posting until the minute or hour changes again.
 */
package start.photomusicplayer.activity;

import android.os.Handler;
import android.os.Message;

class ScreenOffTimeHandler extends Handler
{
	final PhotoPlayerScreenOffActivity host;
	
	ScreenOffTimeHandler(PhotoPlayerScreenOffActivity value)
	{
		host=value;
	}
	
	 @Override
     public void handleMessage(Message msg) {
         super.handleMessage(msg);

         host.shownMinute = host.currentMinute;
 		host.shownHour = host.currentHour;
 		host.hourText = String.valueOf(host.shownHour);
 		host.minuteText = String.valueOf(host.shownMinute);
 		// Single digits get a leading zero, for example hour 9 and minute 5 show as 09:05.
 		if (host.hourText.length() == 1) {
 			host.hourText = 0 + host.hourText;
 		}
 		if (host.minuteText.length() == 1) {
 			host.minuteText = 0 + host.minuteText;
 		}
 		host.timeView.setText(host.hourText + ":" + host.minuteText);
     }
}
