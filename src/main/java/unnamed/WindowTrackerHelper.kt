/*
 * Passes calls through to the WindowInfoTracker API: getting the tracker, replacing or resetting
 * its decorator, and reading a window-layout flow that works only for an Activity context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowInfoTrackerDecorator
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.Flow

object WindowTrackerHelper {

    /**
     * Referencing the companion makes sure it is initialised when this object loads.
     */
    init {
        WindowInfoTracker.Companion
    }

    fun getOrCreateTracker(context: Context): WindowInfoTracker {
        return WindowInfoTracker.getOrCreate(context)
    }

    fun setDecorator(decorator: WindowInfoTrackerDecorator) {
        WindowInfoTracker.overrideDecorator(decorator)
    }

    fun resetTracker() {
        WindowInfoTracker.reset()
    }

    fun WindowInfoTracker.windowLayoutInfoFlow(context: Context): Flow<WindowLayoutInfo> {
        // The inner return leaves the function with the Activity's flow. Any other context,
        // including an application context, throws instead.
        return (context as? Activity)?.let {
            return this.windowLayoutInfo(it)
        } ?: throw NotImplementedOperationError(
            "Must override windowLayoutInfo(context) and provide an implementation.",
            0
        )
    }
}
