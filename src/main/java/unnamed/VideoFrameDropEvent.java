/*
 * Stores one frame statistic with its event time and replays it to each AnalyticsListener when a
 * ListenerSet invokes it. Kind 0 calls onDroppedVideoFrames and kind 1 calls
 * onVideoFrameProcessingOffset.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class VideoFrameDropEvent implements ListenerSet.Event {
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final int droppedFrames;
    public final long elapsedMs;

    /**
     * The int-then-long parameter order selects kind 0.
     */
    public VideoFrameDropEvent(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.droppedFrames = droppedFrames;
        this.elapsedMs = elapsedMs;
    }

    /**
     * The long-then-int parameter order selects kind 1, matching that callback's argument order.
     */
    public VideoFrameDropEvent(AnalyticsListener.EventTime eventTime, long elapsedMs, int droppedFrames) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.elapsedMs = elapsedMs;
        this.droppedFrames = droppedFrames;
    }

    @Override
    public final void invoke(Object obj) {

        // Both kinds pass eventTime first, then the two stored numbers in the order their callback
        // expects.
        switch (this.kind){
            case 0: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onDroppedVideoFrames(this.eventTime, this.droppedFrames, this.elapsedMs);
                return;
            }
            default: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onVideoFrameProcessingOffset(this.eventTime, this.elapsedMs, this.droppedFrames);
                return;
            }
        }

    }
}
