package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils

/** What the support mail needs (ActivityAction, the rules page): the device's facts and whether Gmail is there. */
object SupportMail {
    fun isGmailInstalled(context: Context): Boolean {
        val packageName = "com.google.android.gm"
        if (!TextUtils.isEmpty(packageName)) {
            val packageManager = context.packageManager
            try {
                // An app that is not installed gives false, not an exception.
                val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
                if (packageInfo != null) return true
            } catch (ignore: PackageManager.NameNotFoundException) {
                return false
            }
        }
        return false
    }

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
}
