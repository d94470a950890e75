/*
 * Timer task that reads the current hour and minute into the screen-off activity. It posts message
 * 0 to the activity's handler only when either value differs from the shown time, so the clock is
 * redrawn only when the minute changes.
 */
package start.photomusicplayer.activity;

import java.util.Calendar;
import java.util.TimerTask;

class ScreenOffClockTask extends TimerTask {
	final PhotoPlayerScreenOffActivity host;

	ScreenOffClockTask(PhotoPlayerScreenOffActivity value) {
		host = value;
	}

	@Override
	public void run() {
		host.currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
		host.currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		if ((host.currentMinute - host.shownMinute) != 0 || (host.currentHour - host.shownHour) != 0) {
			host.handler.sendEmptyMessage(0);

		}
	}
}
