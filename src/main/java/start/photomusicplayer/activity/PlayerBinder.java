/*
 * Hands the player service to a bound client: the binder holds the service instance, and
 * getService returns it unchanged.
 */
package start.photomusicplayer.activity;

import android.os.Binder;

public class PlayerBinder extends Binder {
	
	final PhotoPlayerService service;
	
	public PlayerBinder(PhotoPlayerService service) {
		this.service = service;
	}
	
	public PhotoPlayerService getService() {
		return service;
	}
	
}
