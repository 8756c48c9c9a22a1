package unnamed

import android.content.pm.PackageManager

object PermissionUtils {
    /**
     * Splits the permissions into those the manifest requests (first) and those it does not
     * (second); only requested ones can be granted.
     */
    @JvmStatic
    fun splitPermissions(vararg permissions: String): Pair<List<String>, List<String>> {
        val context = AppContextHolder.getContext()
        val requested = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        return permissions.partition { it in requested }
    }
}
