// Stand-in for Pangle's mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, in the
// Pangle SDK, not served): only what the project's TaurusX adapter calls or overrides.
package com.bytedance.sdk.openadsdk.mediation.adapter.banner;

import android.os.Bundle;

import java.util.List;

public final class PAGMBannerUtils {
    private PAGMBannerUtils() {
    }

    /** The sizes a network supports; with allowsLarger, a requested size may hold a smaller one. */
    public static final class PAGMBannerCollection {
        final List<PAGMBannerSize> sizes;
        final boolean allowsLarger;

        public PAGMBannerCollection(List<PAGMBannerSize> sizes, boolean allowsLarger) {
            this.sizes = sizes;
            this.allowsLarger = allowsLarger;
        }
    }

    /**
     * The supported size that fits the requested one: the same size, else (when the collection
     * allows it) the largest that fits inside it; null when none fits.
     */
    public static PAGMBannerSize mappingSize(Bundle serverParameters, PAGMBannerSize requested, PAGMBannerCollection collection) {
        if (requested == null || collection == null) {
            return null;
        }
        PAGMBannerSize best = null;
        for (PAGMBannerSize size : collection.sizes) {
            if (size.getWidth() == requested.getWidth() && size.getHeight() == requested.getHeight()) {
                return size;
            }
            if (collection.allowsLarger && size.getWidth() <= requested.getWidth() && size.getHeight() <= requested.getHeight()
                    && (best == null || size.getWidth() * size.getHeight() > best.getWidth() * best.getHeight())) {
                best = size;
            }
        }
        return best;
    }
}
