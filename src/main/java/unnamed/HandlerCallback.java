/*
 * Serves as the Handler callback for several owner classes: type chooses whose message logic runs,
 * and owner is cast to that class. Types 0 to 4 forward to static methods on their owner classes,
 * type 5 handles the message inline, and any other value goes to the media3 notification manager.
 * A type that does not match the owner's class makes the cast throw ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import androidx.compose.ui.graphics.layer.LayerManager;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class HandlerCallback implements Handler.Callback {
    public final int type;
    public final Object owner;

    public HandlerCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.type) {
            case 0:
                return ConcatenatingMediaSource.b((ConcatenatingMediaSource) this.owner, message);
            case 1:
                return ConcatenatingMediaSource2.b((ConcatenatingMediaSource2) this.owner, message);
            case 2:
                return DownloadManager.b((DownloadManager) this.owner, message);
            case 3:
                return LayerManager.b((LayerManager) this.owner, message);
            case 4:
                return ListenerSet.b((ListenerSet) this.owner, message);
            case 5:
                PlayerNotificationManager playerNotificationManager = (PlayerNotificationManager) this.owner;
                playerNotificationManager.getClass();
                int what = message.what;
                boolean handled = true;
                // For type 5 only what values 0 and 1 are handled; any other what returns false,
                // so the Handler's own handleMessage runs.
                if (what != 0) {
                    if (what != 1) {
                        handled = false;
                    } else {
                        Player player = playerNotificationManager.r;
                        // A bitmap message is used only if a player is set, s is true and t equals
                        // arg1; otherwise it is dropped but still reported as handled.
                        if (player != null && playerNotificationManager.s && playerNotificationManager.t == message.arg1) {
                            playerNotificationManager.b(player, (Bitmap) message.obj);
                        }
                    }
                } else {
                    Player player2 = playerNotificationManager.r;
                    if (player2 != null) {
                        // For what 0, b is called with a null bitmap whenever a player is set.
                        playerNotificationManager.b(player2, null);
                    }
                }
                return handled;
            default:
                return androidx.media3.ui.PlayerNotificationManager.a((androidx.media3.ui.PlayerNotificationManager) this.owner, message);
        }
    }
}
