// Stand-in for the TaurusX SDK (not served): what every format shares. A load ends on the main
// thread, so a listener set right after the load call still hears it.
package com.taurusx.tax.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

abstract class TaurusXBaseAds {
    final Context context;
    String adUnitId;
    boolean ready;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TaurusXBaseAds(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isReady() {
        return ready;
    }

    /** Ends a load: loaded, or failed while TaurusXAds.failWith is set. */
    void load() {
        handler.post(() -> {
            if (TaurusXAds.failWith != null) {
                ready = false;
                onFailed(new TaurusXAdError(1001, TaurusXAds.failWith));
            } else {
                ready = true;
                onLoaded();
            }
        });
    }

    abstract void onLoaded();

    abstract void onFailed(TaurusXAdError error);

    static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        return view;
    }
}
