/*
 * Both methods return MonotonicFrameClock.Key_2 whatever clock is passed, null included;
 * frameKeyElement just delegates to frameKey.
 */
package unnamed;

import androidx.compose.runtime.MonotonicFrameClock;

public abstract class FrameClockKeys {

  static {
    MonotonicFrameClock.Key key = MonotonicFrameClock.Key_2;
  }

  public static kotlin.coroutines.f frameKey(MonotonicFrameClock monotonicFrameClock) {
    return MonotonicFrameClock.Key_2;
  }

  public static kotlin.coroutines.f frameKeyElement(MonotonicFrameClock monotonicFrameClock) {
    return FrameClockKeys.frameKey(monotonicFrameClock);
  }
}
