/*
 * Asks the user to confirm, then requests account deletion through the network service. On success
 * it runs the activity's deletion callbacks, and on a non-zero code it shows a network error
 * toast.
 */
package unnamed

import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.activity.SettingActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R

suspend fun SettingActivity.settingsLoad()  {
    if (!ConfirmDialog(this).showAndAwait()) return
    val service = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent)
        .netServiceProvider.get() as NetService

    val response = service.deleteUser()
    val data = response.data
    // A code of 0 with null data runs neither the callbacks nor the toast.
    if (data != null && response.code == 0) {
        this.onUserDeleted()
        this.afterUserDeleted()
    }
    if (response.code != 0)
        ToastUtil.show(0, getString(R.string.network_error_please_try_again))
}
