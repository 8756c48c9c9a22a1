/*
 * A static toolbox sits on the companion of an abstract class. Its preference helpers all use one
 * private SharedPreferences file, named after the package and reached through AppContextHolder's
 * context. Daily values are stored behind a marker holding today's date and are read back only on
 * that same day. The other helpers are independent and share no state: brightness, install time,
 * device info, package and permission checks, push-payload parsing, reflective serializer lookup,
 * bitmap sizing and cancellation unwrapping.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import org.json.JSONException
import org.json.JSONObject

/**
 * The app's daily and preference values, brightness and device facts; the library parts that stood
 * merged here are in AppUtils5LibraryParts (left out).
 */
abstract class AppUtils5 {

    abstract fun isActive(): Boolean

    companion object {
        const val defaultInt = 0

        const val defaultFlag = 0

        /**
         * Each call opens the same package-named private file, so values written by any put helper
         * here are read by every get helper, and getFirstInstallTime opens that file directly too.
         */
        fun getPreferences(): SharedPreferences {
            return AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
        }

        /**
         * Values written by putDailyValue look like "____<yyyyMMdd>____<payload>", with the date
         * taken in the default locale and time zone. When the stored string starts with today's
         * marker, every occurrence of the marker is removed and the payload returned. The marker
         * holds only underscores and digits, so as a regex it matches itself literally. A value
         * stored on another day, or a missing key, yields defaultVal, so the value lapses at local
         * midnight.
         */
        fun getDailyValue(key: String, defaultVal: String): String? {
            val rawValue = getPreferences().getString(key, defaultVal) ?: return defaultVal

            val threeDate: String = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
            val currentDate = "____${threeDate}____"

            if (rawValue.startsWith(currentDate)) {
                val cleanedValue = rawValue.replace(Regex(currentDate), "")
                return cleanedValue
            } else {
                return defaultVal
            }
        }

        /**
         * Every call overwrites the key with today's marker in front, whatever day the old value
         * was stored on.
         */
        fun putDailyValue(key: String, value: String) {
            val threeDate: String = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
            val dateString = "____${threeDate}____"

            putStringPreference(key, dateString + value)
        }

        /**
         * Gives 0 when nothing was stored today or when the payload isn't a valid Int. For
         * example, a stored "____<today>____3" returns 3, and the next day it returns 0.
         */
        fun getDailyInt(key: String): Int {
            val defauValue = 0.toString()
            val valueString = getDailyValue(key, defauValue) ?: return 0
            return try {
                valueString.toInt()
            } catch (e: NumberFormatException) {
                0
            }
        }

        /**
         * Takes the value first and the key second, the reverse of the order used by the other put
         * helpers.
         */
        fun putDailyInt(value: Int, key: String) {
            putDailyValue(key, value.toString())
        }

        /**
         * apply() writes to disk asynchronously, but the in-memory value is visible at once to
         * later reads from the same preferences.
         */
        fun putStringPreference(key: String, value: String) {
            getPreferences().edit().putString(key, value).apply()
        }

        fun getStringPreference(key: String, defaultValue: String): String? {
            return getPreferences().getString(key, defaultValue)
        }

        fun putLongPreference(key: String, value: Long) {
            getPreferences().edit().putLong(key, value).apply()
        }

        fun putIntPreference(key: String, value: Int) {
            getPreferences().edit().putInt(key, value).apply()
        }

        /**
         * Only the exact stored string "organic" gives true. A missing key reads as "null" and
         * gives false, and the other checks add nothing beyond the final equality.
         */
        fun isOrganic(): Boolean {
            val referrer = getStringPreference("sp_organic_value", "null")
            return !TextUtils.isEmpty(referrer) && referrer != "null" && referrer != "non_organic" && referrer == "organic"
        }

        /**
         * The PackageManager's firstInstallTime is preferred. If that lookup throws or gives a
         * value of 0 or less, the stored "sp_first_launched_ts" is used instead. The first time
         * that fallback is taken, the current time is saved, so later calls return the same value.
         */
        fun getFirstInstallTime(): Long {
            var ts = 0L
            try {
                val packageInfo = AppContextHolder.getContext().packageManager.getPackageInfo(AppContextHolder.getContext().packageName, 0)
                ts = packageInfo.firstInstallTime
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (ts <= 0) {
                val sp: SharedPreferences = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
                ts = sp.getLong("sp_first_launched_ts", 0)
                if (ts == 0L) {
                    ts = System.currentTimeMillis()
                    sp.edit().putLong("sp_first_launched_ts", ts).apply()
                }
            }
            return ts
        }

        /**
         * Type codes 0 to 7 map to fixed labels, and any other code, negatives included, gives
         * "other".
         */
        fun getEventLabel(type: Int): String {
            return when (type) {
                0 -> "5_watch"
                1 -> "10%_watch"
                2 -> "80%_watch"
                3 -> "recommend_popup"
                4 -> "new_popup"
                5 -> "history"
                6 -> "favorite"
                7 -> "fovorite_list"
                else -> "other"
            }
        }

        /**
         * A missing "custom" field reads as an empty string, which JSONObject cannot parse, so the
         * method returns null. It also gives null when "a" is absent or not an object, or when "a"
         * lacks the preview id key.
         */
        fun getPreviewId(payload: JSONObject): String? {
            val customObj: JSONObject
            try {
                val custom: String = payload.optString("custom")
                customObj = JSONObject(custom)
            } catch (e: JSONException) {
                return null
            }

            if (customObj.has("a")) {
                val additionalData: JSONObject? = customObj.optJSONObject("a")

                if (additionalData != null && additionalData.has("os_in_app_message_preview_id")) {
                    val metadata: String = additionalData.optString("os_in_app_message_preview_id")
                    return metadata
                }
            }
            return null
        }

        /**
         * The check is for this process's pid and uid, so the result is PERMISSION_GRANTED or
         * PERMISSION_DENIED. Any throwable is reported as denied.
         */
        fun checkSelfPermission(context: Context, permission: String): Int {
            try {
                return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
            } catch (t: Throwable) {
                Log.e("OneSignal", "checkSelfPermission failed, returning PERMISSION_DENIED")
                return PackageManager.PERMISSION_DENIED
            }
        }

        /**
         * A missing brightness-mode setting counts as manual mode.
         */
        fun isAutoBrightness(activity: Activity): Boolean {
            var schemaMode = false
            try {
                schemaMode = Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }
            return schemaMode
        }

        /**
         * In automatic mode the same SCREEN_BRIGHTNESS setting is read as a float and truncated;
         * in manual mode it is read as an int. Either path falls back to 0 on error.
         */
        fun getScreenBrightness(activity: Activity): Int {
            var screenBrightness = 0

            if (isAutoBrightness(activity)) {
                //  In the case of automatic brightness adjustment, obtain it through indirect methods
                val autoBrightness = getAutoScreenBrightness(activity)
                Log.d("BrightnessUtils", "brightness: $autoBrightness")
                screenBrightness = autoBrightness.toInt()
            } else {
                //A fixed brightness value can be obtained directly when adjusting brightness manually
                try {
                    screenBrightness = Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return screenBrightness
        }

        private fun getAutoScreenBrightness(activity: Activity): Float {
            var brightness = 0f
            try {
                brightness = Settings.System.getFloat(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
                Log.d("BrightnessUtils", "getAutoScreenBrightness: $brightness")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return brightness
        }

        /**
         * Only the current window's brightness changes, not the system setting. For example, 128
         * becomes 128/255, about 0.502. Any exception is only printed, leaving the window as it
         * was.
         */
        fun setScreenBrightness(activity: Activity, screenBrightness: Int) {
            try {
                val lp: WindowManager.LayoutParams = activity.window.attributes
                // The window expects a value between 0 and 1; the input is on a 0-255 scale.
                lp.screenBrightness = (screenBrightness * (1f / 255f)).toFloat()
                Log.d("BrightnessUtils", "lp.screenBrightness == " + lp.screenBrightness)
                // Assigning the attributes back is what makes the window apply the new value;
                // changing lp alone has no effect.
                activity.window.attributes = lp
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Returns true when the package manager can resolve the Gmail package, and false on
         * NameNotFoundException.
         */
        fun isGmailInstalled(context: Context): Boolean {
            val packageName = "com.google.android.gm"
            if (!TextUtils.isEmpty(packageName)) {
                val packageManager = context.packageManager
                try {
                    val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
                    if (packageInfo != null) return true
                } catch (ignore: PackageManager.NameNotFoundException) {
                    return false
                }
            }
            return false
        }

        /**
         * Produces "System info(App <versionName>, Model <model>, OS <release>, Screen
         * <width>x<height>)". A failed version lookup prints "App null". Any other exception drops
         * the partial text and returns the literal string "null".
         */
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
            return "null"
        }

        fun isInterfaceClass(kc: KClass<*>): Boolean {
            return kc.java.isInterface
        }

        /**
         * Looks up a method named "serializer" declared on the instance's own class, so inherited
         * methods are not found, with exactly ks.size KSerializer parameters. It is called with ks
         * in order. The result is null when no such method exists or when the method returns
         * something other than a KSerializer.
         */
        fun invokeSerializerMethod(instance: Any, vararg ks: KSerializer<*>): KSerializer<Any>? {
            try {
                val methodParams = Array(ks.size) { KSerializer::class.java }
                val serializerMethod: Method = instance.javaClass.getDeclaredMethod("serializer", *methodParams)

                return (serializerMethod.invoke(instance, *ks) as? KSerializer<Any>)
            } catch (e: NoSuchMethodException) {
                return null
            } catch (e: InvocationTargetException) {
                // A failure inside the invoked method is rethrown as a new
                // InvocationTargetException around the same cause, carrying the cause's message.
                // Without a cause the original exception is rethrown.
                val cause = e.cause ?: throw e
                throw InvocationTargetException(cause, cause.message ?: e.message)
            }
        }

        /**
         * A recycled bitmap throws IllegalStateException. Otherwise allocationByteCount is used.
         * If that throws, the size is estimated as width times height times bytes per pixel, so
         * for example 100x50 RGB_565 gives 5000 × 2 = 10000. RGBA_F16 on O and later counts 8
         * bytes per pixel, and unlisted or null configs count 4.
         */
        fun bitmapByteSize(bitmap: Bitmap): Int {
            if (bitmap.isRecycled) {
                throw IllegalStateException("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " + bitmap.height + "] + " + bitmap.config)
            }

            try {
                return bitmap.allocationByteCount
            } catch (e: Exception) {
                val pixels = bitmap.width * bitmap.height
                val bytesPerPixel: Int
                when (bitmap.config) {
                    Bitmap.Config.ALPHA_8 -> bytesPerPixel = 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> bytesPerPixel = 2
                    else -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmap.config === Bitmap.Config.RGBA_F16) {
                            bytesPerPixel = 8
                        } else {
                            bytesPerPixel = 4
                        }
                    }
                }
                return pixels * bytesPerPixel
            }
        }

        /**
         * Walks down the cause chain while the current throwable is a CancellationException and
         * returns the first cause that isn't one. For example, Cancellation(IOException) returns
         * the IOException. A non-cancellation input is returned unchanged.
         */
        fun unwrapCancellation(wrappedCause: Throwable): Throwable {
            var cause: Throwable? = wrappedCause
            while (cause is CancellationException) {
                val next = cause
                // next is the same object as cause, so this tests whether the exception is its own
                // cause; that would loop forever, so the original is returned instead.
                if (cause == next.cause) {
                    return wrappedCause
                }
                cause = next.cause
            }
            // A chain that ends in a cancellation with no cause leaves cause null, so the original
            // throwable is returned.
            return cause ?: wrappedCause
        }

    }
}
