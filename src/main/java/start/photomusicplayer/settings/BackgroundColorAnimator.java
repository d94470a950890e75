/*
 * Applies the player's background skin to one ImageView, using flags read from SharedPreferences,
 * and owns the colour-fade loop run by AnimationHandler. applySkin picks at most one source in a
 * fixed priority: night black, then a stored custom colour, then a bundled asset picture, then a
 * user-chosen picture. It then starts the fade loop only when the "skinfade" flag has just turned
 * true. It records that flag in lastFadeState, which AnimationHandler reads to decide whether to
 * keep rescheduling itself.
 */
package start.photomusicplayer.settings;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.widget.ImageView;

import com.b.a.f_2;

import start.photomusicplayer.activity.PhotoPlayerMainActivity;

@SuppressLint("NewApi")
public class BackgroundColorAnimator {
	Context context;
	ImageView imageView;
	SharedPreferences prefs;
	/**
	 * Starts false, so the first applySkin call with "skinfade" true (its default) starts the
	 * fade.
	 */
	boolean lastFadeState;
	String tag = "BackgroundColorAnim--";
	public BackgroundColorAnimator(ImageView imageView, Context context,
			SharedPreferences prefs) {
		this.imageView = imageView;
		this.context = context;
		this.prefs = prefs;
	}
	
	Animator animator;
	
	/**
	 * Field initialisers run before the constructor body, so the handler is bound to this instance
	 * before imageView is assigned.
	 */
	Handler handler =new AnimationHandler(BackgroundColorAnimator.this);
	
	/**
	 * Holds five colours. AnimationHandler's random index range of 0 to 4 depends on this length.
	 */
	public int[] colors = { Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW,
			Color.GRAY };
	int nextIndex;
	int currentIndex;

	public void applySkin(){
		
		if (prefs.getBoolean("night", false)) {
			// Drops any queued fade messages so the loop cannot recolour the view after it has
			// been painted black.
			handler.removeCallbacksAndMessages(null);
			f_2.a(
					imageView);
			if (animator != null) {
				animator.cancel();
			}
			imageView.clearAnimation();
			imageView.setBackgroundColor(Color.BLACK);
		}
		else if(prefs.getBoolean("myskincoloropen", false)){
			f_2.a(
					imageView);
			if (animator != null) {
				animator.cancel();
			}
			imageView.clearAnimation();
			imageView.setBackgroundColor( prefs.getInt(
					"myskincolor", 0xFFF44336));
		}
		else if(prefs.getBoolean("skinpicopen", false)){
			try {
				f_2.b(context.getApplicationContext())
						.a("file:///android_asset/"+ PhotoPlayerMainActivity.skinNames[prefs.getInt("myskin", 0)] + ".jpg").a()
						.a(
								(imageView));
			} catch (Exception e) {
			}
		}
		else if(prefs.getBoolean("skinpiccustomopen", false)){
			try {
				f_2
						.b(context.getApplicationContext())
						.a(prefs.getString("skinpiccustom", "")).a()
						.a(imageView);
			} catch (Exception e) {
			}
		}
		// Restarts the fade only when the flag changes to true. A repeated call with the flag
		// still true leaves a running loop alone. A change to false simply lets the loop stop at
		// its next message once lastFadeState is updated below.
		if(lastFadeState!=prefs.getBoolean("skinfade", true)){
			if(prefs.getBoolean("skinfade", true)){
				
				handler.removeCallbacksAndMessages(null);
				if (animator != null) {
					animator.cancel();
				}
				f_2.a(
						imageView);
				// Equal indexes make the first fade run from a colour to itself, so the first
				// visible change can only come with the next message, 4000 ms later.
				nextIndex = (int) (Math.random() * 5.0);
				currentIndex = nextIndex;
				handler.sendEmptyMessage(0);// 开始动画
			}
		}
		// Must come after the check above, which compares against the previous value.
		lastFadeState=prefs.getBoolean("skinfade", true);
	}
	
	
}
