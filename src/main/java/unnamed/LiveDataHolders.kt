package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.zenvovia.happy.look.ui.activity.MainActivity

/**
 * The main screen's startup actions ("next_show", "drama_back"): [actionCallback] runs one on the
 * MainActivity that set it (the recommend dialog hands it "next_show"); [valueLiveData] holds one
 * posted for later (PostStringValueAction); [stateLiveData] is read where the recommend list comes
 * back empty.
 */
object LiveDataHolders {
    @JvmField
    var actionCallback: ((String) -> Unit)? = null

    @JvmField
    val valueLiveData = MutableLiveData<String?>()

    @JvmField
    val stateLiveData = MutableLiveData<String?>()

    /** Runs the action that waits in [valueLiveData], if one does; true when it did. */
    fun handlePendingAction(activity: MainActivity): Boolean {
        val action = valueLiveData.value ?: return false
        valueLiveData.value = null
        actionCallback?.invoke(action)
        return true
    }

    /** The dialogs the main screen shows once its startup prompts are through: the rate dialog that watching asked for (RateSource). */
    @JvmStatic
    fun showStartupDialogs(activity: Activity, viewModel: DramaViewModel, owner: LifecycleOwner, scope: LifecycleCoroutineScope) {
        RateUsShower(activity, RateSource(), RateUsFlag()).show()
    }
}
