/*
 * Time picker whose buttons turn the picked hours and minutes into a sleep timer on the
 * controller; the picked values arrive through TimeSetListener.
 */
package start.photomusicplayer.activity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

class SleepTimerDialog extends TimePickerDialog {
	final MainPanelController owner;

	SleepTimerDialog(MainPanelController owner, Context context,
			OnTimeSetListener callBack, int hourOfDay, int minute,
			boolean is24HourView) {
		super(context, callBack, hourOfDay, minute, is24HourView);
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// super.onClick runs first, so on the positive button the time-set callback has already
		// stored hour and minute before they are read below.
		super.onClick(dialog, which);
		if (which == BUTTON_POSITIVE) {
			if (owner.hour == 0 && owner.minute == 0) {
				owner.timerMillis = 0;
				owner.timerActive = false;
			} else {
				owner.timerActive = true;
				// For example, 1 h 30 min gives 3600000 + 1800000 = 5400000 ms, while 0:00 leaves
				// the timer off.
				owner.timerMillis = 3600000 * owner.hour + 60000
						* owner.minute;
			}
			if (owner.timePicker != null) {
				if (owner.timePicker.isShowing()) {
					owner.timePicker.dismiss();
				}
			}
			if (owner.timerActive)
				owner.playerService
						.startSleepTimer(owner.timerMillis);

		} else if (which == BUTTON_NEGATIVE) {
			owner.hour = 0;
			owner.minute = 0;
			if (owner.timePicker != null) {
				if (owner.timePicker.isShowing()) {
					owner.timePicker.dismiss();
				}
			}
			owner.timePicker = null;
			owner.timerActive = false;
		}
	}
}
