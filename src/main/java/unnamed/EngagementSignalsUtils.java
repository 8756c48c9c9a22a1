/*
 * Provides static entry points for three engagement-signal events from a custom tab; every body is
 * empty, so a call ignores its arguments and does nothing.
 */
package unnamed;

import android.os.Bundle;

import androidx.browser.customtabs.EngagementSignalsCallback;

public abstract class EngagementSignalsUtils {
    public static void greatestScrollPercentageIncreased(EngagementSignalsCallback engagementSignalsCallback, int i, Bundle bundle) {
    }

    public static void sessionEnded(EngagementSignalsCallback engagementSignalsCallback, boolean z, Bundle bundle) {
    }

    public static void verticalScrollEvent(EngagementSignalsCallback engagementSignalsCallback, boolean z, Bundle bundle) {
    }
}
