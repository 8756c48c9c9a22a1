/*
 * Marks remote config as ready when the fetch completes and refreshes every key except three held
 * back. It also logs how long the fetch took since start. The same start value also serves as the
 * sample cap for bandwidth averaging.
 */
package unnamed

import android.util.Log
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.Deque

class RemoteConfigFetchListener(
    val start: Long
) : OnCompleteListener<Boolean>,
    SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {

    // SimpleBasePlayer.PositionSupplier.getConstant(start) (that interface is protected).
    fun get(): Long {
        return start
    }

    /**
     * Runs whether the fetch succeeded or not, because the task result is never read. Any
     * Exception inside is swallowed.
     */
    override fun onComplete(it: Task<Boolean>) {
        try {
            RemoteConfigManager2.configReady = true
            for (keyBean in RemoteConfigKey.all) {
                val key = keyBean.key
                // These three keys are skipped here, so AppLogger.refresh is not called for them
                // on fetch.
                if (key != RemoteConfigKey.Episode_1_Ads_EXP_1204.key
                    && key != RemoteConfigKey.E_Mediation_remote_key_1213.key
                    && key != RemoteConfigKey.premium_content_0324.key) {
                    AppLogger.refresh(keyBean)
                }
            }
            // For example, start 1000 and a finish at 1250 logs a cost of 250ms.
            Log.d("RemoteConfigManager", "onFetchComplete: cost ${System.currentTimeMillis() - start}ms")
        } catch (ignored: Exception) {
        }
    }

    /**
     * Asks for the oldest sample to be dropped once the deque holds at least start samples.
     */
    override fun shouldEvictSample(slidingWeightSum: Deque<SlidingWeightedAverageBandwidthStatistic.Sample>): Boolean {
        return slidingWeightSum.size >= start
    }
}
