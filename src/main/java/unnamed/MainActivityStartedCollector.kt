/*
 * Clears the widget launch flag, then runs MainLifecycleBlock each time the activity reaches
 * STARTED, suspending until the activity is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.widget.BaseWidgetProvider

class MainActivityStartedCollector(val activity: MainActivity) {
    suspend operator fun invoke() {
        BaseWidgetProvider.launchedFromWidget = false
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, MainLifecycleBlock(2, null))
    }
}
