/*
 * Gathers three consent SDK listener interfaces into one object. Each callback forwards the stored
 * manager and listener, together with the callback's own argument, to a static method on the
 * manager's class. No work is done here; update failure, form load success and form load failure
 * each go to a different method.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentCallbacks implements ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    /**
     * Passed unchanged as the first argument of every forwarded call.
     */
    public final com.applovin.impl.privacy.cmp.a consentManager;
    public final com.applovin.impl.privacy.cmp.a.a_2 consentListener;

    public ConsentCallbacks(com.applovin.impl.privacy.cmp.a aVar, com.applovin.impl.privacy.cmp.a.a_2 listener) {
        this.consentManager = aVar;
        this.consentListener = listener;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        // Update failure goes to h, form load success to e and form load failure to a; each
        // receives the same two stored objects.
        com.applovin.impl.privacy.cmp.a.h(this.consentManager, this.consentListener, formError);
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        com.applovin.impl.privacy.cmp.a.e(this.consentManager, this.consentListener, consentForm);
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public void onConsentFormLoadFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a.a(this.consentManager, this.consentListener, formError);
    }
}
