/*
 * Glide-style target that keeps the most recently loaded bitmap and, once it arrives, posts itself
 * to a handler at a fixed time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DelayedBitmapTarget extends TargetBase
{
    public final Handler handler;
    public final int messageId;
    public final long targetTime;
    public Bitmap currentBitmap;

    public DelayedBitmapTarget(Handler handler, int messageId, long targetTime) {
        super(0);
        this.handler = handler;
        this.messageId = messageId;
        this.targetTime = targetTime;
    }

    @Override
    public final void onLoadCleared(final Drawable placeholder)
    {
        // After a clear, anyone reading currentBitmap sees null.
        currentBitmap = null;
    }

    @Override
    public final void onResourceReady(final Object resource)
    {
        currentBitmap = (Bitmap) resource;
        // The bitmap is stored before the message is sent. The message's what is 1 and its obj is
        // this target, and Handler reads targetTime on the uptime-millisecond clock.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), targetTime);
    }
}
