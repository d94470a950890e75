/*
 * The host side of a run (test scope only): registers the media store stand-in, writes short WAV
 * songs into the emulated external storage, and starts PhotoPlayerService the way Android would
 * bind it, since Robolectric neither has a media store nor creates bound services.
 */
package start.photomusicplayer.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import start.photomusicplayer.activity.PhotoPlayerService;

public final class HostMedia {
	static final float RATE = 8000f;
	/** Seconds of the last date_added given, so that later songs count as added later. */
	static long clock;

	private HostMedia() {
	}

	/** Registers the media store stand-in for authority "media". */
	public static void install() {
		ProviderInfo info = new ProviderInfo();
		info.authority = "media";
		Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
	}

	/** Writes a mono 16-bit WAV of silence lasting millis into external storage's Music folder. */
	public static File writeWav(String fileName, int millis) {
		File dir = new File(Environment.getExternalStorageDirectory(), "Music");
		dir.mkdirs();
		File file = new File(dir, fileName);
		int frames = (int) (RATE * millis / 1000);
		AudioFormat format = new AudioFormat(RATE, 16, 1, true, false);
		try {
			AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[frames * 2]), format,
					frames), AudioFileFormat.Type.WAVE, file);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return file;
	}

	/** The length of an audio file in milliseconds, or 0 where the JDK can't read it. */
	static int durationOf(File file) {
		try {
			AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
			return (int) (format.getFrameLength() * 1000L / (long) format.getFormat().getFrameRate());
		} catch (Exception e) {
			return 0;
		}
	}

	/** Inserts an audio row for file and lets ShadowMediaPlayer play it. */
	static Uri insertAudio(File file, String title, String artist, String album, int millis) {
		clock = Math.max(clock + 1, System.currentTimeMillis() / 1000);
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("artist", artist);
		values.put("album", album);
		values.put("duration", millis);
		values.put("_data", file.getAbsolutePath());
		values.put("composer", "ok");
		values.put("_size", file.length());
		values.put("date_added", clock);
		values.put("date_modified", clock);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
				new ShadowMediaPlayer.MediaInfo(millis, 0));
		return RuntimeEnvironment.getApplication().getContentResolver()
				.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
	}

	/** Writes a WAV song and adds it to the media store; returns its _id. */
	public static long addSong(String title, String artist, String album, int millis) {
		File file = writeWav(title.replaceAll("[^A-Za-z0-9]", "_") + ".wav", millis);
		return Long.parseLong(insertAudio(file, title, artist, album, millis).getLastPathSegment());
	}

	/** Adds an image row for file. */
	public static void addImage(File file) {
		ContentValues values = new ContentValues();
		values.put("_data", file.getAbsolutePath());
		RuntimeEnvironment.getApplication().getContentResolver()
				.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	/** Creates the service and makes every bindService to it connect to this instance. */
	public static PhotoPlayerService startService() {
		PhotoPlayerService service = Robolectric.buildService(PhotoPlayerService.class).create().get();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, PhotoPlayerService.class), service.onBind(null));
		return service;
	}
}
