package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The dialog's branch of MultiLifecycleObserver (type 2): while the dialog is showing, the host's
 * pause calls onShowing and its resume calls onHidden; a dismissed dialog is left alone.
 */
class DialogLifecycleObserver(val dialog: BaseBindingDialog<*>) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        if (dialog.isShowing) dialog.onShowing()
    }

    override fun onResume(owner: LifecycleOwner) {
        if (dialog.isShowing) dialog.onHidden()
    }
}
