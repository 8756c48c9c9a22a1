/*
 * Shows the login dialog and waits for its result. On success it fetches user info, runs the
 * after-login steps and refreshes the activity. A non-zero response code shows a network-error
 * toast instead.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import com.zenvovia.happy.look.net.NetService
import com.teltavik.estory.free.reader.dreame.gp.us.R

/**
 * 弹登录框然后加载数据
 */
suspend fun loginAndLoad(activity: Activity) {
    val ok = LoginDialogBuilder(activity)
                .awaitResult()
    // If the dialog ends without success, nothing is fetched.
    if (!ok) {
        return
    }
    val service = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java)
            as AppComponent).netServiceProvider.get() as NetService
    val ret = service.getUserInfo()
    // Login steps need both code 0 and non-null data. With code 0 and null data, the function does
    // nothing.
    if (ret.data != null &&
        ret.code == 0
    ) {
        activity.let {
            ServiceLocator.afterLogin(it)
            ServiceLocator.refreshActivity(it)
        }
    }
    if (ret.code != 0) {
        ToastUtil.show(Toast.LENGTH_SHORT,
            activity.getString(R.string.network_error_please_try_again)
        )
    }
}
