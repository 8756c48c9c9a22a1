/*
 * Listener-set event that carries one media load's event time, load info and media data. On invoke
 * it hands these, along with the listener, to one of three static DefaultAnalyticsCollector
 * methods picked by kind. One instance can be sent to every registered listener, since invoke
 * reads only its final fields.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadEventNotifier implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public LoadEventNotifier(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0 and 1 each have their own method, and any other value uses the third. The
        // listener argument is cast to AnalyticsListener, so the set must hold only those.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.s(this.eventTime, this.loadEventInfo, this.mediaLoadData, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.o0(this.eventTime, this.loadEventInfo, this.mediaLoadData, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.p(this.eventTime, this.loadEventInfo, this.mediaLoadData, (AnalyticsListener) obj);
                return;
        }
    }
}
