package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

/** The device and app line of a support mail (moved out of the left-out AppUtils5, which delegates here). */
fun getSystemInfo(context: Context): String {
    val sb = StringBuilder()
    try {
        val packageManager = context.packageManager
        val packageInfo: PackageInfo?
        var appVersion: String?
        try {
            packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            appVersion = packageInfo.versionName
        } catch (e: Exception) {
            appVersion = null
        }
        // The result reads "System info(App v, Model m, OS r, Screen WxH)". An unreadable
        // version prints as "null".
        sb.append("System info(")
            .append("App ")
            .append(appVersion)
            .append(", ")
            .append("Model ")
            .append(Build.MODEL)
            .append(", ")
            .append("OS ")
            .append(Build.VERSION.RELEASE)
            .append(", ")
            .append("Screen ")
        sb.append(
            context.resources.displayMetrics.widthPixels
        ).append("x").append(
            context.resources.displayMetrics.heightPixels
        ).append(")")
        return sb.toString()
    } catch (e: Exception) {
    }
    // Any failure while building the string returns the literal "null".
    return "null"
}
