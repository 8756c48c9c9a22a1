/*
 * Time helpers: formatting epoch milliseconds with a given pattern in the default locale, and
 * sorting durations into fixed labelled ranges.
 */
package unnamed;

import java.text.SimpleDateFormat;

public abstract class TimeFormatUtils {
    public static final byte[] EMPTY_BYTES = new byte[0];

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /** A time in milliseconds written in the given date pattern, in this device's zone. */
    public static String format(long millis, String pattern) {
        // A new formatter is built on every call, so concurrent callers share no SimpleDateFormat
        // state.
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date(millis));
    }

    /**
     * Lower bounds are inclusive: 499 gives "0--0.5", 500 gives "0.5--1", 3000 gives "3--6" and
     * 6000 gives ">6". Negative values fall in the first range.
     */
    public static String durationBucket(long time) {
        if (time < 500) {
            return "0--0.5";
        }
        if (time >= 500 && time < 1000) {
            return "0.5--1";
        }
        if (time >= 1000 && time < 1500) {
            return "1--1.5";
        }
        if (time >= 1500 && time < 2000) {
            return "1.5--2";
        }
        if (time >= 2000 && time < 3000) {
            return "2--3";
        }
        if (time < 3000 || time >= 6000) {
            return ">6";
        }
        return "3--6";
    }
}
