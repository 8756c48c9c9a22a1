package unnamed

import android.content.DialogInterface

/** ShimmerDialog's show listener: hands the shown dialog to DialogConfig.onShow. */
class ShowListener2(private val dialog: ShimmerDialog, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface) {
        dialog.config.onShow.invoke(dialog.window!!.decorView, dialog)
    }
}
