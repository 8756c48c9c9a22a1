package unnamed

import java.util.concurrent.TimeUnit

/** A timeout that never times out. */
class NoOpTimeout : r83() {
  /**
   * Requested timeouts and deadlines are ignored; the same instance comes back.
   */
  override fun timeout(
    timeout: Long,
    unit: TimeUnit,
  ): r83 = this

  override fun deadlineNanoTime(nanoTime: Long): r83 = this

  override fun throwIfReached() {}
}
