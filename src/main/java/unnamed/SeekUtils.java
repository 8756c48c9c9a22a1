/*
 * Static hook that takes a TimestampSeeker and does nothing with it.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public abstract class SeekUtils {
    public static void handleTimestampSeeker(BinarySearchSeeker.TimestampSeeker timestampSeeker) {
    }
}
