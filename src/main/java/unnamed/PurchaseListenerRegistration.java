/*
 * A Runnable that, when run, registers an in-app purchase listener with PurchasingService, passing
 * fields a and c of the held h0.
 */
package unnamed;

import com.amazon.device.iap.PurchasingService;
import com.onesignal.h0;

public final class PurchaseListenerRegistration implements Runnable {

    public final h0 purchaseHolder;

    public PurchaseListenerRegistration(final h0 purchaseHolder) {
        this.purchaseHolder = purchaseHolder;
    }

    @Override
    public void run() {
        PurchasingService.registerListener(purchaseHolder.a, purchaseHolder.c);
    }
}
