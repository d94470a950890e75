package start.photomusicplayer.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of the open settings screens, so that one click can finish them all.
 */
public class ActivityTracker {
	static List<Activity> activities = new ArrayList<Activity>();

	public static void track(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Drops the last tracked activity.
	 */
	public static void untrack() {
		activities.remove(activities.size() - 1);
	}

	/**
	 * Finishes every tracked activity and empties the stack.
	 */
	public static void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
