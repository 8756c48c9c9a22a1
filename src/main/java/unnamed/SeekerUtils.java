/*
 * Static hook that accepts a timestamp seeker and does nothing with it.
 */
package unnamed;

import androidx.media3.extractor.BinarySearchSeeker;

public abstract class SeekerUtils {
    public static void consumeSeeker(BinarySearchSeeker.TimestampSeeker timestampSeeker) {
    }
}
