/*
 * Delivers one audio error to the listener of an ExoPlayer audio event dispatcher when run, so the
 * report can be posted to whichever thread executes it.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;

public final class AudioErrorRunnable implements Runnable {
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception error;

    public AudioErrorRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exc, int kind2) {
        this.kind = kind2;
        this.dispatcher = eventDispatcher;
        this.error = exc;
    }

    @Override
    public final void run() {
        // Kind 0 reports a codec error and every other kind reports a sink error. castNonNull does
        // no checking, so a dispatcher without a listener fails with NullPointerException at the
        // call.
        switch (this.kind) {
            case 0:
                Util.castNonNull(this.dispatcher.listener).onAudioCodecError(this.error);
                return;
            default:
                Util.castNonNull(this.dispatcher.listener).onAudioSinkError(this.error);
                return;
        }
    }
}
