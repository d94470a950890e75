/*
 * Picker callback that only stores the chosen hour and minute on the controller; SleepTimerDialog
 * reads them to compute the sleep duration.
 */
package start.photomusicplayer.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final MainPanelController owner;

	TimeSetListener(MainPanelController owner) {
		this.owner = owner;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		owner.hour = hourOfDay;
		owner.minute = minute;
	}
}
