package start.photomusicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import start.photomusicplayer.activity.PhotoPlayerMainActivity;
import start.photomusicplayer.host.HostMedia;

/**
 * The start: `mvn -q test -Dtest=StartApp`. Fills the media store stand-in with a few scanned WAV
 * songs, starts the service and the launcher activity as Android would, prints the texts on the
 * screen and saves it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		HostMedia.install();
		String[] paths = new String[3];
		for (int i = 0; i < paths.length; i++) {
			paths[i] = HostMedia.writeWav("Song " + (i + 1) + ".wav", 2000 + 1000 * i).getAbsolutePath();
		}
		MediaScannerConnection.scanFile(RuntimeEnvironment.getApplication(), paths, null, null);
		HostMedia.startService();
		PhotoPlayerMainActivity activity = Robolectric.buildActivity(PhotoPlayerMainActivity.class)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		View root = activity.getWindow().getDecorView();
		printTexts(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved to target/screen.png");
	}

	/** Prints the text of every shown TextView. */
	static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
