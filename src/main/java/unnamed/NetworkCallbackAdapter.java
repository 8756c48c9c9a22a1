/*
 * Network callback that routes connectivity changes by kind. Kind 0 passes the network and an
 * availability flag straight to ImpressionTracker.updateNetworkState on the thread that delivers
 * the callback. Any other kind posts a FlagRunnable carrying this adapter and the flag to the main
 * handler.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object target;

    public NetworkCallbackAdapter(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                // For kind 0 target must be an ImpressionTracker, or this cast throws
                // ClassCastException.
                ImpressionTracker.updateNetworkState((ImpressionTracker) this.target, network, true);
                return;
            default:
                // Here target is not read; the flag is true for onAvailable and false for onLost,
                // and the work runs later on the main thread.
                FlagRunnable runnable = new FlagRunnable(0, this, true);
                Constants.mainHandler().post(runnable);
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                ImpressionTracker.updateNetworkState((ImpressionTracker) this.target, network, false);
                return;
            default:
                FlagRunnable runnable = new FlagRunnable(0, this, false);
                Constants.mainHandler().post(runnable);
                return;
        }
    }
}
