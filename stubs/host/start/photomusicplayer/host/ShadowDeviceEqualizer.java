/*
 * Stand-in for the device's equalizer, which Robolectric's ShadowEqualizer leaves with a band level
 * range of 0..0 and centre frequencies of 0: five bands at 60 Hz, 230 Hz, 910 Hz, 3.6 kHz and
 * 14 kHz, levels from -1500 to 1500 mB, each 0 until set; ShadowAudioEffect reads back the levels
 * set. Registered in robolectric.properties for the tests and the start.
 */
package start.photomusicplayer.host;

import android.media.audiofx.Equalizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

@Implements(Equalizer.class)
public class ShadowDeviceEqualizer extends ShadowEqualizer {
	static final int[] CENTER_FREQUENCIES = { 60000, 230000, 910000, 3600000, 14000000 };

	/** The device's answer to a parameter never set: its first int names it, a second the band. */
	@Override
	protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
		ByteBuffer key = parameter.duplicate().order(ByteOrder.nativeOrder());
		int name = key.getInt(0);
		ByteBuffer value = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
		if (name == Equalizer.PARAM_LEVEL_RANGE) {
			value.putShort((short) -1500).putShort((short) 1500);
		} else if (name == Equalizer.PARAM_CENTER_FREQ) {
			value.putInt(CENTER_FREQUENCIES[key.getInt(4)]);
		} else if (name == Equalizer.PARAM_BAND_LEVEL) {
			value = ByteBuffer.allocate(2);
		} else {
			return super.getDefaultParameter(parameter);
		}
		value.rewind();
		return Optional.of(value);
	}
}
