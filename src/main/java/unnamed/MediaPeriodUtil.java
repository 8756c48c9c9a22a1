/*
 * Ignores both arguments and always returns the shared immutable empty list.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

public abstract class MediaPeriodUtil {
    public static List emptyList(MediaPeriod mediaPeriod, List list) {
        return Collections.EMPTY_LIST;
    }
}
