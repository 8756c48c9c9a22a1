// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads-api, not served): only the members the app calls.
package com.google.android.gms.ads.preload;

import com.google.android.gms.ads.ResponseInfo;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** The buffer behind the stand-in preloaders: start fills it at once and reports each ad preloaded. */
public final class Preloader<T> {
    private final Map<String, ArrayDeque<T>> buffers = new HashMap<>();
    private final Supplier<T> newAd;

    public Preloader(Supplier<T> newAd) { this.newAd = newAd; }

    public synchronized boolean start(String preloadId, PreloadConfiguration configuration, PreloadCallbackV2 callback) {
        ArrayDeque<T> buffer = new ArrayDeque<>();
        for (int i = 0; i < Math.max(1, configuration.getBufferSize()); i++) buffer.add(newAd.get());
        buffers.put(preloadId, buffer);
        if (callback != null) {
            for (int i = 0; i < buffer.size(); i++) callback.onAdPreloaded(preloadId, ResponseInfo.STAND_IN_INFO);
        }
        return true;
    }

    public synchronized boolean isAdAvailable(String preloadId) { return getNumAdsAvailable(preloadId) > 0; }

    public synchronized int getNumAdsAvailable(String preloadId) {
        ArrayDeque<T> buffer = buffers.get(preloadId);
        return buffer == null ? 0 : buffer.size();
    }

    public synchronized T pollAd(String preloadId) {
        ArrayDeque<T> buffer = buffers.get(preloadId);
        return buffer == null ? null : buffer.poll();
    }
}
