package unnamed;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/** Hears what the ad of a provider's session paid and reports it as that provider's revenue. */
public final class SessionCallback implements OnPaidEventListener {
    private final SessionHolder holder;

    public SessionCallback(SessionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        AdMobProvider.reportPaidEvent(holder.host, value, null, holder.host.getPlacementType(), holder.text);
    }
}
