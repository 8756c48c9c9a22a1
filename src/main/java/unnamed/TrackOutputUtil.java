/*
 * Static helpers that write sample data to an ExoPlayer track output, from either a data reader or
 * a byte array, always with sample data part 0.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

public abstract class TrackOutputUtil {
    /**
     * Returns the count the track output reports. Any throwable, checked ones included, propagates
     * unchanged.
     */
    public static int sampleDataFromReader(TrackOutput trackOutput, DataReader dataReader, int length, boolean allowEndOfInput) {
        try {
            return trackOutput.sampleData(dataReader, length, allowEndOfInput, 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void sampleDataFromArray(TrackOutput trackOutput, ParsableByteArray data, int length) {
        trackOutput.sampleData(data, length, 0);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
