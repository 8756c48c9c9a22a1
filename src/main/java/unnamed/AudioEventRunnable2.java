/*
 * Wraps an audio event dispatcher and a track configuration in a Runnable so the dispatch can be
 * posted and run later. The kind fixed at construction picks which static EventDispatcher helper
 * receives the pair.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioEventRunnable2 implements Runnable {
  public AudioEventRunnable2(AudioRendererEventListener.EventDispatcher dispatcher, AudioSink.AudioTrackConfig config, int kind) {
    this.kind = kind;
    this.dispatcher = dispatcher;
    this.config = config;
  }

  public final int kind;

  public final AudioRendererEventListener.EventDispatcher dispatcher;

  public final AudioSink.AudioTrackConfig config;

  @Override
  public final void run() {
    int i = this.kind;
    AudioRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
    AudioSink.AudioTrackConfig config = this.config;
    // Kind 0 goes to i; every other value, not only 1, falls through to f.
    switch (i) {
      case 0:
        AudioRendererEventListener.EventDispatcher.i(dispatcher, config);
        return;
      default:
        AudioRendererEventListener.EventDispatcher.f(dispatcher, config);
        return;
    }
  }
}
