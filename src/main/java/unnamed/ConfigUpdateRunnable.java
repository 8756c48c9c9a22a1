/*
 * Runnable carrying a producer scope and a remote config update, which on run forwards both to one
 * of two generated registration helpers chosen by kind. Kind 0 picks the helper from the ktx
 * package; any other value picks the one from the main remoteconfig package.
 */
package unnamed;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt$configUpdates$1$registration$1;

import kotlinx.coroutines.channels.ProducerScope;

public final class ConfigUpdateRunnable implements Runnable {

    public final int kind;

    public final ProducerScope scope;
    public final ConfigUpdate update;

    public ConfigUpdateRunnable(ProducerScope producerScope, ConfigUpdate configUpdate, int i) {
        this.kind = i;
        this.scope = producerScope;
        this.update = configUpdate;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ProducerScope producerScope = this.scope;
        ConfigUpdate configUpdate = this.update;
        switch (i) {
            case 0:
                RemoteConfigKt$configUpdates$1$registration$1.a(producerScope, configUpdate);
                return;
            default:
                // Same two arguments as case 0; only the helper's package differs, and negative
                // kinds land here too.
                com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1.a(producerScope, configUpdate);
                return;
        }
    }
}
