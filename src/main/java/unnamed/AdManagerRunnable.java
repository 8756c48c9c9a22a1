/*
 * Wraps one call that hands a float to an ad manager's static method as a Runnable, so the call
 * can be queued and run later. The int given at construction picks which manager class the stored
 * object is cast to, and so which static method receives the object and the float.
 */
package unnamed;

import com.tradplus.ads.mgr.banner.BannerMgr;
import com.tradplus.ads.mgr.interactive.InterActiveMgr;
import com.tradplus.ads.mgr.interstitial.InterstitialMgr;
import com.tradplus.ads.mgr.mediavideo.MediaVideoMgr;
import com.tradplus.ads.mgr.nativead.NativeBannerMgr;
import com.tradplus.ads.mgr.nativead.NativeMgr;
import com.tradplus.ads.mgr.nativead.NativeSplashMgr;
import com.tradplus.ads.mgr.offerwall.OfferWallMgr;
import com.tradplus.ads.mgr.splash.SplashMgr;

/**
 * The argument order differs from the field order: the object comes first, the float second and
 * the type last.
 */
public final class AdManagerRunnable implements Runnable {
    public final int type;
    public final float value;
    public final Object manager;

    public AdManagerRunnable(Object obj, float f, int i) {
        this.type = i;
        this.manager = obj;
        this.value = f;
    }

    @Override
    public final void run() {
        // Types 0 to 7 each map to one manager class, and the stored object must be of that class
        // or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                BannerMgr.a((BannerMgr) this.manager, this.value);
                return;
            case 1:
                InterActiveMgr.a((InterActiveMgr) this.manager, this.value);
                return;
            case 2:
                InterstitialMgr.b((InterstitialMgr) this.manager, this.value);
                return;
            case 3:
                MediaVideoMgr.a((MediaVideoMgr) this.manager, this.value);
                return;
            case 4:
                NativeBannerMgr.a((NativeBannerMgr) this.manager, this.value);
                return;
            case 5:
                NativeMgr.a((NativeMgr) this.manager, this.value);
                return;
            case 6:
                NativeSplashMgr.a((NativeSplashMgr) this.manager, this.value);
                return;
            case 7:
                OfferWallMgr.a((OfferWallMgr) this.manager, this.value);
                return;
            // Any type outside 0 to 7, negatives included, falls through to the splash manager.
            default:
                SplashMgr.a((SplashMgr) this.manager, this.value);
                return;
        }
    }
}
