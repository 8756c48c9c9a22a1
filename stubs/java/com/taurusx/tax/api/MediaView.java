// Stand-in for the TaurusX SDK's native media view (not served): a plain grey frame with "Ad".
package com.taurusx.tax.api;

import android.content.Context;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
        addView(TaurusXBaseAds.placeholder(context));
    }
}
