/*
 * Ties a Job to a Lifecycle. Every callback except onDestroy does nothing, and onDestroy cancels
 * the Job.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

class ScopeCancelingObserver(
    val observing: Lifecycle,
    val toCancel: Job,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancelling stops the Job's coroutines when the owner is destroyed, and a repeated cancel
        // has no further effect.
        toCancel.cancel()
    }
}
