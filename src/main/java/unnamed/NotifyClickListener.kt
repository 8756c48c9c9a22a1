package unnamed

import android.view.View

/** A MediaCallback prompt's buttons: 1 hands data to the callback and closes, 0 only closes. */
class NotifyClickListener(private val dialog: MediaCallback, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) MediaCallback.notifyAndDismiss(dialog) else MediaCallback.dismissDirectly(dialog)
    }
}
