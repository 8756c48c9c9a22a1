// Stand-in for Pangle's mediation adapter API (com.bytedance.sdk.openadsdk.mediation.adapter, in the
// Pangle SDK, not served): only what the project's TaurusX adapter calls or overrides.
package com.bytedance.sdk.openadsdk.mediation.adapter.feed;

import android.view.View;
import android.view.ViewGroup;

public class PAGMViewBinder {
    private final ViewGroup container;
    private final View icon;

    public PAGMViewBinder(ViewGroup container, View icon) {
        this.container = container;
        this.icon = icon;
    }

    public ViewGroup getContainerViewGroup() {
        return container;
    }

    public View getIconImageView() {
        return icon;
    }
}
