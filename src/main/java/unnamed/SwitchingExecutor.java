/*
 * Executor that routes each runnable by the kind fixed at construction: kinds 0 and 1 post to a
 * handler, kind 2 uses a player's handler, kind 3 hands off to a player method, and any other kind
 * goes through a Choreographer helper. The target object must have the type its kind expects, or
 * execute throws ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;
import androidx.media3.common.util.HandlerWrapper;

import com.google.android.exoplayer2.SimpleBasePlayer;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    public final int kind;
    public final Object target;

    public SwitchingExecutor(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((HandlerWrapper) this.target).post(runnable);
                return;
            case 1:
                ((Handler) this.target).post(runnable);
                return;
            case 2:
                // Reads the player's handler at each call, not at construction.
                final com.google.android.exoplayer2.util.HandlerWrapper handlerWrapper = ((SimpleBasePlayer) this.target).d;
                // Run inline when already on the player's thread
                if (handlerWrapper.getLooper() == Looper.myLooper()) {
                    runnable.run();
                    return;
                } else {
                    // From any other thread, the runnable is queued and runs later on the player's
                    // looper.
                    handlerWrapper.post(runnable);
                    return;
                }
            case 3:
                androidx.media3.common.SimpleBasePlayer.m((androidx.media3.common.SimpleBasePlayer) this.target, runnable);
                return;
            default:
                TextInputServiceAndroid_androidKt.b((Choreographer) this.target, runnable);
                return;
        }
    }
}
