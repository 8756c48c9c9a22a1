/*
 * Provider whose get() calls one of two static methods on each request, chosen by kind; nothing is
 * cached here, so every get call runs the method again.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class DelegatingProvider implements Provider {
    public final int kind;
    public final Object target;

    /**
     * The target must match the kind: a String for kind 0, a FirebaseApp for any other kind, or
     * get throws ClassCastException.
     */
    public DelegatingProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ComponentDiscovery.a((String) this.target);
            default:
                return FirebaseInstallations.e((FirebaseApp) this.target);
        }
    }
}
