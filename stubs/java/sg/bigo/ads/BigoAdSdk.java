// Stand-in for the Bigo Ads SDK (sg.bigo.ads, not served): only the calls the app makes.
// Initialising succeeds at once; a load reports a loaded ad at once.
package sg.bigo.ads;

import android.content.Context;

import sg.bigo.ads.api.AdConfig;

public final class BigoAdSdk {
    private static boolean initialized;

    private BigoAdSdk() {
    }

    public interface InitListener {
        void onInitialized();
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onInitialized();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
