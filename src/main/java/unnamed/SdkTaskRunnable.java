/*
 * Runnable that holds a k instance and, by kind, passes it to one of six static methods: j2.c for
 * 0, k.j for 1, k.k for 2, k.l for 3, k.i for 4, and k8.e for any other value.
 */
package unnamed;

public final class SdkTaskRunnable implements Runnable {

    public final int kind;

    public final com.applovin.impl.sdk.k sdk;

    public SdkTaskRunnable(int i, com.applovin.impl.sdk.k kVar) {
        this.kind = i;
        this.sdk = kVar;
    }

    @Override
    public final void run() {
        int i = this.kind;
        com.applovin.impl.sdk.k kVar = this.sdk;
        switch (i) {
            case 0:
                com.applovin.impl.j2.c(kVar);
                return;
            case 1:
                com.applovin.impl.sdk.k.j(kVar);
                return;
            case 2:
                com.applovin.impl.sdk.k.k(kVar);
                return;
            case 3:
                com.applovin.impl.sdk.k.l(kVar);
                return;
            case 4:
                com.applovin.impl.sdk.k.i(kVar);
                return;
            // Kinds above 4 and negative kinds all fall through to this branch.
            default:
                com.applovin.impl.k8.e(kVar);
                return;
        }
    }
}
