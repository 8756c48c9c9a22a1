package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.ui.activity.SplashActivity

/** The splash's permission dialog, once built (kind 11): agree goes on with the start-up, disagree leaves. */
class SplashCallbacks(private val activity: SplashActivity, private val kind: Int) : (View, ShimmerDialog) -> Unit {
    override fun invoke(view: View, dialog: ShimmerDialog) {
        view.findViewById<View>(R.id.permission_agree)!!.setOnClickListener(SplashDialogClickListener(activity, dialog))
        view.findViewById<View>(R.id.permission_disagree)!!.setOnClickListener(SplashDialogClickListener(dialog, activity))
    }
}
