/*
 * Pauses playback on the shared player service as soon as the phone starts ringing.
 */
package start.photomusicplayer.activity;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {
	final PhotoPlayerService service;

	CallStateListener(PhotoPlayerService service) {
		this.service = service;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		switch (state) {
		case TelephonyManager.CALL_STATE_RINGING:
			// Both checks guard pause(); idle and off-hook states fall through, so nothing here
			// resumes playback.
			if (service.player != null && PhotoPlayerService.isPlaying) {
				service.pause();
			}
			break;
		}
	}
}
