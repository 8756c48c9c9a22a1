package unnamed

import com.blankj.utilcode.util.PermissionUtils

/**
 * A runtime permission request: asks for the permissions through the permission screen and runs
 * onGranted, or onDenied with the refused lists (forever, this time); the request under way is kept in pending.
 */
class PermissionRequest {
    var permissions: Array<String> = emptyArray()
    var onGranted: Runnable? = null
    var onDenied: ListCallback? = null

    fun request() {
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.FullCallback {
            override fun onGranted(granted: MutableList<String>) {
                onGranted?.run()
                pending = null
            }

            override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                onDenied?.onDualListChanged(ArrayList(deniedForever), ArrayList(denied))
                pending = null
            }
        }).request()
    }

    companion object {
        @JvmStatic
        var pending: PermissionRequest? = null
    }
}
