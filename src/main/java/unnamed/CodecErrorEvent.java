/*
 * Holds one error and its event time so that a ListenerSet can replay them to each registered
 * listener. invoke casts the listener it is given to AnalyticsListener and calls one error
 * callback chosen by errorKind. Every call passes the same eventTime and exception, so one
 * instance can be sent to many listeners.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class CodecErrorEvent implements ListenerSet.Event {
    public final int errorKind;

    public final Exception error;
    public final AnalyticsListener.EventTime eventTime;

    public CodecErrorEvent(AnalyticsListener.EventTime eventTime, Exception exc, int kind) {
        this.errorKind = kind;
        this.eventTime = eventTime;
        this.error = exc;
    }

    @Override
    public final void invoke(Object obj) {

        // Kind 0 goes to onVideoCodecError, 1 to onAudioCodecError, 2 to onAudioSinkError, and
        // every other value to onDrmSessionManagerError.
        switch (this.errorKind){
            case 0: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onVideoCodecError(this.eventTime, this.error);
                return;
            }
            case 1: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onAudioCodecError(this.eventTime, this.error);
                return;
            }
            case 2: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onAudioSinkError(this.eventTime, this.error);
                return;
            }
            default: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onDrmSessionManagerError(this.eventTime, this.error);
                return;
            }
        }


    }
}
