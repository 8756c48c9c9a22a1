/*
 * Delivers one ExoPlayer video renderer event to the dispatcher's listener b when run. Kind 0
 * reports dropped frames with a count and a time. Kind 1 reports a frame processing offset with a
 * time and a frame count.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int count;
    public final long time;

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher dispatcher, int count, long time) {
        kind = 0;
        this.dispatcher = dispatcher;
        this.count = count;
        this.time = time;
    }

    /**
     * The order of the arguments alone picks the kind: (int, long) builds a dropped-frames event,
     * and (long, int) builds an offset event.
     */
    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher dispatcher, long time, int count) {
        kind = 1;
        this.dispatcher = dispatcher;
        this.time = time;
        this.count = count;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // castNonNull returns its argument without checking it, so a null listener fails
                // here with NullPointerException.
                Util.castNonNull(dispatcher.b).onDroppedFrames(count, time);
                return;
            default:
                Util.castNonNull(dispatcher.b).onVideoFrameProcessingOffset(time, count);
                return;
        }
    }
}
