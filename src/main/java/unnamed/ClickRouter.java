package unnamed;

import android.view.View;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.CountryCodeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * A single listener class whose action is fixed by type at construction. Its kinds 2 (TradPlus's
 * InnerNativeMgr) and 3 (LinearContentAdView, in no file) are in ClickRouterKinds.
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
                EventBus.getDefault().post(new CoinIconAdEvent());
                return;
            case 4:
                // The in-memory code and the saved preference are written together, so they stay
                // in step.
                CountryCodeUtils.sCurrentCountryCode = "ph";
                AppUtils4.saveString("sp_countrycode", "ph");
                return;
            case 5:
                CountryCodeUtils.sCurrentCountryCode = "us";
                AppUtils4.saveString("sp_countrycode", "us");
                return;
            case 6:
                // Type 6 marks the install organic. Any type above 6 clears the mark.
                AppUtils4.markOrganic(true);
                return;
            default:
                AppUtils4.markOrganic(false);
                return;
        }
    }
}
