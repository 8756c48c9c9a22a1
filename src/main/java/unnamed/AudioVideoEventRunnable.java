/*
 * Replays a decoder-initialized event, made of the decoder name, the init timestamp and the init
 * duration, onto one of four dispatcher types chosen by eventType. Case 0 and the default case
 * cast target to the exoplayer2 audio or video dispatcher and call onAudioDecoderInitialized or
 * onVideoDecoderInitialized on its b field. Cases 1 and 2 cast target to the media3 audio or video
 * dispatcher and pass it, with the three values, to that class's static method.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;

public final class AudioVideoEventRunnable implements Runnable {
    public final int eventType;
    public final Object target;
    public final String decoderName;
    public final long initTimestampMs;
    public final long initDurationMs;

    public AudioVideoEventRunnable(Object target, String decoderName, long initTimestampMs, long initDurationMs, int eventType) {
        this.eventType = eventType;
        this.target = target;
        this.decoderName = decoderName;
        this.initTimestampMs = initTimestampMs;
        this.initDurationMs = initDurationMs;
    }

    @Override
    public final void run() {
        // eventType must match the runtime type of target, or the cast throws ClassCastException.
        // Any value other than 0, 1 or 2 takes the exoplayer2 video branch.
        switch (eventType) {
            case 0:
                // castNonNull only narrows the type; a null b field still fails with
                // NullPointerException at the call.
                Util.castNonNull(((AudioRendererEventListener.EventDispatcher) this.target).b)
                        .onAudioDecoderInitialized(this.decoderName, this.initTimestampMs, this.initDurationMs);
                return;
            case 1:
                androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.k(
                        (androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) this.target,
                        this.decoderName, this.initTimestampMs, this.initDurationMs);
                return;
            case 2:
                VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) this.target,
                        this.decoderName, this.initTimestampMs, this.initDurationMs);
                return;
            default:
                Util.castNonNull(((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.target).b)
                        .onVideoDecoderInitialized(this.decoderName, this.initTimestampMs, this.initDurationMs);
                return;
        }
    }

}
