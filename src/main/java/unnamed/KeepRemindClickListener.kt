package unnamed

import android.view.View
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB

/** The keep-remind dialog's buttons: 0 adds the drama to My List (the collect button's action) and closes; 1 and 2 close. */
class KeepRemindClickListener(private val dialog: MediaCallback, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            DramaDetailClickListener(dialog.mActivity as DramaDetailActivityForB, 8).onClick(v)
        }
        MediaCallback.dismissDirectly(dialog)
    }
}
