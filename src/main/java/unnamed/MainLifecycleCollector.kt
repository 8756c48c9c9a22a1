/*
 * Restarts MainResumedCollector's collection each time the activity reaches RESUMED and cancels it
 * below that state; collect suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.teltavik.estory.free.reader.dreame.gp.us.activity.SMainActivity

class MainLifecycleCollector(private val activity: SMainActivity) {
    suspend fun collect() {
        this.activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            MainResumedCollector(activity).collect()
        }
    }
}
