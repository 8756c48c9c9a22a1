/*
 * Gives no-op versions of each DefaultLifecycleObserver callback as companion functions that take
 * the observer and owner explicitly; every body is empty, so calling any of them has no effect.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class LifecycleObserverDefaults {
    companion object {
        fun onCreate(observer: DefaultLifecycleObserver, owner: LifecycleOwner) {}
        fun onStart(observer: DefaultLifecycleObserver, owner: LifecycleOwner) {}
        fun onResume(observer: DefaultLifecycleObserver, owner: LifecycleOwner) {}
        fun onPause(observer: DefaultLifecycleObserver, owner: LifecycleOwner) {}
        fun onStop(observer: DefaultLifecycleObserver, owner: LifecycleOwner) {}
        fun onDestroy(observer: DefaultLifecycleObserver, owner: LifecycleOwner) {}
    }
}
