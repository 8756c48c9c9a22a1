package unnamed;

import android.view.View;

import com.teltavik.estory.free.reader.dreame.gp.us.activity.SDebugActivity;
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.LinearContentAdView;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.CountryCodeUtils;
import com.tp.adx.sdk.InnerNativeMgr;

/**
 * A single listener class whose action is fixed by type at construction.
 */
public final class ClickRouter implements View.OnClickListener {
    public final int type;

    public ClickRouter(int i2) {
        this.type = i2;
    }

    private final void onIgnoredClick(View view) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0 does nothing on click.
            case 0:
                return;
            case 1:
                AppEventBus.getDefault().post(new CoinIconAdEvent());
                return;
            case 2:
                InnerNativeMgr.a(view);
                return;
            case 3:
                // This only reads TAG, so the click has no visible effect.
                String tag = LinearContentAdView.TAG;
                return;
            case 4:
                SDebugActivityCompanion companion = SDebugActivity.Companion;
                // The in-memory code and the saved preference are written together, so they stay
                // in step.
                CountryCodeUtils.sCurrentCountryCode = "ph";
                AppUtils4.saveString("sp_countrycode", "ph");
                return;
            case 5:
                SDebugActivityCompanion companion2 = SDebugActivity.Companion;
                CountryCodeUtils.sCurrentCountryCode = "us";
                AppUtils4.saveString("sp_countrycode", "us");
                return;
            case 6:
                SDebugActivityCompanion companion3 = SDebugActivity.Companion;
                // Type 6 marks the install organic. Any type above 6 clears the mark.
                AppUtils4.markOrganic(true);
                return;
            default:
                SDebugActivityCompanion companion4 = SDebugActivity.Companion;
                AppUtils4.markOrganic(false);
                return;
        }
    }
}
