/*
 * Turns ad show and revenue events into Kotlin function callbacks and counters on a shared stats
 * object. The result callback gets false when showing fails and true on close, and is skipped when
 * it is null. Revenue is multiplied by 1000 and passed on as a Float. The kind value changes
 * behaviour only in onShow: kind 0 also updates stored preference counters and a last-show time,
 * while other kinds only bump the in-memory show count.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AdCallback3 implements AdShowListener, AdRevenueListener {
    /**
     * Selects the branch in each callback; every value other than 0 takes the default branch.
     */
    public final int kind;
    public final AdShowStats state;
    public final Function1 onResult;
    public final Function1 onRevenue;

    public AdCallback3(AdShowStats stats, Function1 f, Function1 f2, int i) {
        kind = i;
        state = stats;
        onResult = f;
        onRevenue = f2;
    }

    @Override
    public final void onShowFailed() {
        switch (this.kind) {
            case 0:
                Function1 resultCallback = this.onResult;
                if (resultCallback != null) {
                    resultCallback.invoke(Boolean.FALSE);
                    return;
                }
                return;
            default:
                Function1 resultCallback2 = this.onResult;
                if (resultCallback2 != null) {
                    resultCallback2.invoke(Boolean.FALSE);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onRevenuePaid(AdRevenue revenue) {
        switch (this.kind) {
            case 0:
                // Example: a revenue value of 0.0025 is passed on as 2.5f. Unlike onResult,
                // onRevenue is not null-checked, so it has to be set whenever revenue events can
                // arrive.
                this.onRevenue.invoke(Float.valueOf((float) revenue.getValue() * 1000));
                return;
            default:
                this.onRevenue.invoke(Float.valueOf((float) revenue.getValue() * 1000));
                return;
        }
    }

    @Override
    public final void onClose() {
        switch (this.kind) {
            case 0:
                Function1 resultCallback = this.onResult;
                if (resultCallback != null) {
                    resultCallback.invoke(Boolean.TRUE);
                    return;
                }
                return;
            default:
                Function1 resultCallback2 = this.onResult;
                if (resultCallback2 != null) {
                    resultCallback2.invoke(Boolean.TRUE);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onShow() {
        switch (this.kind) {
            case 0:
                AdShowStats stats = this.state;
                // getClass() throws NullPointerException when state is null, so kind 0 needs a
                // stats object, while the default branch tolerates null.
                stats.getClass();
                // Increments two stored counters and records the current time in milliseconds
                // before counting the show in memory.
                AppPreferences.putInt("", AppPreferences.getPreferences().getInt("", 0) + 1);
                AppPreferences.setInt(AppPreferences.getStoredInt("") + 1, "");
                AppPreferences.putLong("", System.currentTimeMillis());
                stats.trackedShowCount++;
                return;
            default:
                AdShowStats stats2 = this.state;
                if (stats2 != null) {
                    stats2.showCount++;
                    return;
                }
                return;
        }
    }
}
