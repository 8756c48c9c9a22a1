/*
 * Links a SettableFuture to a source ListenableFuture, with kind choosing the action. For kind 0
 * it cancels the source once the result future has been cancelled. Any other kind passes both
 * futures to media3's Util.b.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class FutureCancelRunnable implements Runnable {
    public final SettableFuture resultFuture;
    public final ListenableFuture sourceFuture;
    public final int kind;

    public FutureCancelRunnable(SettableFuture resultFuture, ListenableFuture sourceFuture, int kind) {
        this.kind = kind;
        this.resultFuture = resultFuture;
        this.sourceFuture = sourceFuture;
    }

    @Override
    public final void run() {
        ListenableFuture listenableFuture = this.sourceFuture;
        SettableFuture settableFuture = this.resultFuture;
        switch (kind) {
            case 0:
                final int sdkInt = Util.SDK_INT;
                if (settableFuture.isCancelled()) {
                    // cancel(false) does not interrupt a running task. If the result future is not
                    // cancelled, nothing happens.
                    listenableFuture.cancel(false);
                }
                return;
            default:
                androidx.media3.common.util.Util.b(settableFuture, listenableFuture);
                return;
        }
    }

}
