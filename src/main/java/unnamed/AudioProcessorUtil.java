/*
 * Returns the timestamp passed in unchanged, without reading the audio processor argument.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

public abstract class AudioProcessorUtil {
    public static long adjustTimestamp(AudioProcessor audioProcessor, long j) {
        return j;
    }
}
