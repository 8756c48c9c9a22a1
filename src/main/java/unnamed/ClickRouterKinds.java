package unnamed;

import android.view.View;

import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.LinearContentAdView;
import com.tp.adx.sdk.InnerNativeMgr;

/**
 * ClickRouter's kinds 2 and 3: TradPlus's native manager click and a read of LinearContentAdView's
 * TAG. Left out of the build; ClickRouter keeps the app's kinds.
 */
public final class ClickRouterKinds implements View.OnClickListener {
    public final int type;

    public ClickRouterKinds(int i2) {
        this.type = i2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 2:
                InnerNativeMgr.a(view);
                return;
            default:
                // This only reads TAG, so the click has no visible effect.
                String tag = LinearContentAdView.TAG;
                return;
        }
    }
}
