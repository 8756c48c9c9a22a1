/*
 * Holds an event time, a Format and a DecoderReuseEvaluation so a ListenerSet can pass them with
 * each AnalyticsListener to DefaultAnalyticsCollector: C for type 0, o for any other type.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class DecoderEventDispatcher implements ListenerSet.Event {
  public final int eventType;
  public final AnalyticsListener.EventTime eventTime;
  public final Format format;
  public final DecoderReuseEvaluation decoderReuseEvaluation;

  /**
   * The constructor takes eventType last, unlike the field order.
   */
  public DecoderEventDispatcher(AnalyticsListener.EventTime eventTime, Format format,
      DecoderReuseEvaluation decoderReuseEvaluation, int eventType) {
    this.eventType = eventType;
    this.eventTime = eventTime;
    this.format = format;
    this.decoderReuseEvaluation = decoderReuseEvaluation;
  }

  @Override
  public final void invoke(Object obj) {
    int type = this.eventType;
    AnalyticsListener.EventTime eventTime = this.eventTime;
    Format format = this.format;
    DecoderReuseEvaluation decoderReuseEvaluation = this.decoderReuseEvaluation;
    // The cast requires every registered listener to be an AnalyticsListener.
    AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    switch (type) {
      case 0:
        DefaultAnalyticsCollector.C(eventTime, format, decoderReuseEvaluation, analyticsListener);
        return;
      // Any non-zero type, whether negative or 1 and above, reaches o.
      default:
        DefaultAnalyticsCollector.o(eventTime, format, decoderReuseEvaluation, analyticsListener);
        return;
    }
  }
}
