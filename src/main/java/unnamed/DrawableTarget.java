/*
 * Image target that posts itself to a main-thread handler as message 1 once a resource arrives for
 * a completed request. Clearing does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

public final class DrawableTarget extends TargetBase {
    /**
     * Shared by all instances and bound to the main looper, so MainHandlerCallback(0) handles the
     * posted messages on the UI thread.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper(), new MainHandlerCallback(0));
    public final ImageLoader3 loader;

    public DrawableTarget(ImageLoader3 imageLoader3) {
        super(0);
        this.loader = imageLoader3;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        ImageRequest imageRequest = this.request;
        // No message is posted when no request is attached or the request is not yet complete.
        if (imageRequest == null || !imageRequest.isComplete()) {
            return;
        }
        MAIN_HANDLER.obtainMessage(1, this).sendToTarget();
    }
}
