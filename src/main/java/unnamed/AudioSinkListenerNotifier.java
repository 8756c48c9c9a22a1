/*
 * Static hooks that each take an AudioSink.Listener plus the details of one audio sink event;
 * every body is empty, so a call returns without touching the listener.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;

public abstract class AudioSinkListenerNotifier {
    /**
     * The exception is accepted but not passed on.
     */
    public static void notifyError(AudioSink.Listener listener, Exception error) {}

    public static void notifyInputOverflow(AudioSink.Listener listener) {}

    public static void notifyPositionDiscontinuity(AudioSink.Listener listener) {}

    public static void notifySinkFlushed(AudioSink.Listener listener) {}

    public static void notifySinkReset(AudioSink.Listener listener) {}

    public static void notifyTrackInitialized(AudioSink.Listener listener, AudioSink.AudioTrackConfig audioTrackConfig) {}

    public static void notifyTrackReleased(AudioSink.Listener listener, AudioSink.AudioTrackConfig audioTrackConfig) {}

    public static void notifyUnderrun(AudioSink.Listener listener, long j) {}
}
