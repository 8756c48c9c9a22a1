/*
 * Packs an event time, a type number and a boolean so that a ListenerSet can run them later
 * against each listener. The number picks which of four static DefaultAnalyticsCollector methods
 * receives them.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher implements ListenerSet.Event {
  public final int eventType;
  public final AnalyticsListener.EventTime eventTime;
  public final boolean fromUpstream;

  public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime,
      int eventType, boolean fromUpstream) {
    this.eventType = eventType;
    this.eventTime = eventTime;
    this.fromUpstream = fromUpstream;
  }

  @Override
  public final void invoke(Object obj) {
    int type = this.eventType;
    boolean upstream = this.fromUpstream;
    AnalyticsListener.EventTime eventTime = this.eventTime;
    // ListenerSet passes each registered listener in as obj, so every registered listener must be
    // an AnalyticsListener or this cast throws ClassCastException.
    AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    // Only 0, 1 and 2 have their own targets; every other value, such as 3 or -1, goes to K.
    switch (type) {
      case 0:
        DefaultAnalyticsCollector.J(eventTime, upstream, analyticsListener);
        return;
      case 1:
        DefaultAnalyticsCollector.j(eventTime, upstream, analyticsListener);
        return;
      case 2:
        DefaultAnalyticsCollector.S(eventTime, upstream, analyticsListener);
        return;
      default:
        DefaultAnalyticsCollector.K(eventTime, upstream, analyticsListener);
        return;
    }
  }
}
