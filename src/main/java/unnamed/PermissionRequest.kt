package unnamed

import com.blankj.utilcode.util.PermissionUtils

/**
 * A runtime permission request: asks for the permissions through the permission screen and runs
 * onGranted or onDenied with the answer; the request under way is kept in pending.
 */
class PermissionRequest {
    var permissions: Array<String> = emptyArray()
    var onGranted: Runnable? = null
    var onDenied: Runnable? = null

    fun request() {
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                onGranted?.run()
                pending = null
            }

            override fun onDenied() {
                onDenied?.run()
                pending = null
            }
        }).request()
    }

    companion object {
        @JvmStatic
        var pending: PermissionRequest? = null
    }
}
