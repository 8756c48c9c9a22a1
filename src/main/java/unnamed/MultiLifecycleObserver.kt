/*
 * Reacts to lifecycle events according to type, which decides how caller is cast. For type 0
 * caller is a cancellable continuation that is resumed at onStart. For type 2 it is a
 * BaseBindingDialog that is notified on pause and resume, but only while it is showing. Any other
 * value besides 0, 1 and 2 means a RewardActivityManager whose timer is cleaned up in onDestroy.
 * Type 1 runs only the default callbacks.
 */
package unnamed

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation

/**
 * caller must match type; a mismatched pair fails with ClassCastException inside the lifecycle
 * callback.
 */
class MultiLifecycleObserver(val caller: Any, val type: Int) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (type) {
            0 -> {
                super.onDestroy(owner)
            }

            1 -> {
                super.onDestroy(owner)
            }

            2 -> {
                super.onDestroy(owner)
            }

            else -> {
                super.onDestroy(owner)
                // The renewal timer is cancelled and the field cleared, so it stops ticking once
                // the owner is destroyed and a later check of renewTask sees null.
                val manager = caller as RewardActivityManager
                val timer: CountDownTimer? = manager.renewTask
                timer?.cancel()
                manager.renewTask = null
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        when (type) {
            0 -> {
                super.onPause(owner)
            }

            1 -> {
                super.onPause(owner)
            }

            2 -> {
                super.onPause(owner)
                // Checked on every pause; a dialog that isn't showing gets no call.
                val dialog = caller as BaseBindingDialog<*>
                if (dialog.isShowing) dialog.onShowing()
            }

            else -> {
                super.onPause(owner)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (type) {
            0 -> {
                super.onResume(owner)
            }

            1 -> {
                super.onResume(owner)
            }

            2 -> {
                super.onResume(owner)
                val dialog = caller as BaseBindingDialog<*>
                if (dialog.isShowing) dialog.onHidden()
            }

            else -> {
                super.onResume(owner)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        when (type) {
            0 -> {
                // Wakes the coroutine suspended on caller with Unit once the owner reaches
                // STARTED.
                val continuation = caller as CancellableContinuation<Unit>
                continuation.resumeWith(Result.success(Unit))
            }

            1 -> {
                super.onStart(owner)
            }

            2 -> {
                super.onStart(owner)
            }

            else -> {
                super.onStart(owner)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
