package unnamed

import android.view.View
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/**
 * The continue-watching dialog's buttons on the drama its player shows. Kind 0 plays it (a tap on
 * the playing cover does the same), kind 1 closes; either way the dialog goes.
 */
class ContinueClickListener(
    private val dialog: ContinueWatchingAdapter,
    private val kind: Int,
) : View.OnClickListener, ItemActionListener {

    override fun onClick(v: View) {
        act(PlaybackFlows.getDefaultInstance().buildDetailItem())
    }

    override fun onItemClick(info: DetailItemForPlay) {
        act(info)
    }

    private fun act(item: DetailItemForPlay?) {
        if (kind == 0) {
            dialog.pagerController?.invoke(item)
        } else {
            dialog.pageListener?.invoke(item)
        }
        dialog.dismissIfAlive(dialog.mActivity)
    }
}
