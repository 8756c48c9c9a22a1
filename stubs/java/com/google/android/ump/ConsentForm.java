// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served): a consent form. None is ever required here.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
