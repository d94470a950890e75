package start.photomusicplayer.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens so that closing the app can finish them all.
 */
public class ActivityRegistry {
	private static ActivityRegistry instance;
	List<Activity> activities = new ArrayList<Activity>();

	public static ActivityRegistry getInstance() {
		if (instance == null) {
			instance = new ActivityRegistry();
		}
		return instance;
	}

	/**
	 * Each activity is kept once, however often it registers.
	 */
	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/**
	 * Finishes every kept activity and forgets them.
	 */
	public void clear() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
