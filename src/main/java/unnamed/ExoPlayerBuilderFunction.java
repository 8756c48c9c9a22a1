/*
 * Keeps a selector and an AnalyticsCollector from construction; apply never reads its argument.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import com.google.common.base.Function;

/**
 * Guava function over a Clock, as ExoPlayer.Builder keeps a given collector: whatever the
 * selector, it answers that collector.
 */
public final class ExoPlayerBuilderFunction implements Function {

    /**
     * Stored but without effect on the result: 0 and every other value give the same collector.
     */
    public final int selector;
    public final AnalyticsCollector analyticsCollector;

    public ExoPlayerBuilderFunction(AnalyticsCollector analyticsCollector, int i) {
        this.selector = i;
        this.analyticsCollector = analyticsCollector;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.selector;
        AnalyticsCollector analyticsCollector = this.analyticsCollector;
        switch (i) {
            case 0:
                return analyticsCollector;
            default:
                return analyticsCollector;
        }
    }
}
