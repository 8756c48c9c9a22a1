/*
 * Carries one audio or video input-format change to an AnalyticsListener when a ListenerSet
 * dispatches it. The constructor captures the event time, the new Format, the decoder reuse
 * evaluation and a type selector. invoke casts the listener and then makes three calls in a fixed
 * order: the two-argument format callback, the overload that also takes the evaluation, and the
 * generic decoder input-format callback. That last call passes 1 as the track type on the audio
 * branch and 2 on the video branch.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AudioVideoFormatEvent implements ListenerSet.Event {
    /**
     * Selects the branch: 0 reports an audio change, and any other value, not only 1, takes the
     * video branch.
     */
    public final int type;

    public final AnalyticsListener.EventTime eventTime;

    public final Format format;

    public final DecoderReuseEvaluation evaluation;

    public AudioVideoFormatEvent(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int i) {
        this.type = i;
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = decoderReuseEvaluation;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime = this.eventTime;
                Format format = this.format;
                analyticsListener.onAudioInputFormatChanged(eventTime, format);
                analyticsListener.onAudioInputFormatChanged(eventTime, format, this.evaluation);
                analyticsListener.onDecoderInputFormatChanged(eventTime, 1, format);
                return;
            default:
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                Format format2 = this.format;
                analyticsListener2.onVideoInputFormatChanged(eventTime2, format2);
                analyticsListener2.onVideoInputFormatChanged(eventTime2, format2, this.evaluation);
                analyticsListener2.onDecoderInputFormatChanged(eventTime2, 2, format2);
                return;
        }
    }
}
