/*
 * Converts a start stamp taken from SystemClock.elapsedRealtimeNanos() into milliseconds elapsed
 * since then; NANO_SCALE is 1e-6, so 2,500,000 ns gives 2.5.
 */
package unnamed;

import android.os.SystemClock;

public abstract class NanoTimer {
    public static final int BASE = 0;
    public static final double NANO_SCALE = 1.0d / Math.pow(10.0d, 6.0d);

    public static double elapsedMillis(long j) {
        return (SystemClock.elapsedRealtimeNanos() - j) * NANO_SCALE;
    }
}
