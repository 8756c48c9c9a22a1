/*
 * Fetches the device advertising ID off the main thread, logs it together with the
 * limit-ad-tracking flag, and saves the ID in the default shared preferences under
 * "pref_key_gaid". Start it as a thread rather than calling run directly, because the ID lookup
 * blocks.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdThread extends Thread {
    public final AdConfigManager holder;

    public AdvertisingIdThread(AdConfigManager manager) {
        this.holder = manager;
    }

    @Override
    public final void run() {
        AdConfigManager manager = this.holder;
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(manager.appContext);
            String id = advertisingIdInfo.getId();
            Logger2.info("simple", "google advertising id (gaid) : " + id + " , is limit ad tracking : " + advertisingIdInfo.isLimitAdTrackingEnabled());
            PreferenceManager.getDefaultSharedPreferences(manager.appContext).edit().putString("pref_key_gaid", id).apply();
        } catch (Exception e) {
            // Any failure skips the preference write, so a previously stored ID stays as it was.
            Logger2.error("error : " + e);
        }
    }
}
