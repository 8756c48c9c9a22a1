package unnamed

import android.app.Activity
import android.provider.Settings
import android.util.Log
import android.view.WindowManager

/** The screen's brightness and the reader window's own (moved from AppUtils5's brightness helpers). */
object BrightnessUtils {
    @JvmStatic
    fun isAutoBrightness(activity: Activity): Boolean {
        var schemaMode = false
        try {
            // A missing setting counts as manual brightness.
            schemaMode = Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        return schemaMode
    }

    @JvmStatic
    fun getScreenBrightness(activity: Activity): Int {
        // Both branches return 0 when the setting cannot be read.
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
        brightness *= 225f
        return brightness
    }

    @JvmStatic
    fun setScreenBrightness(activity: Activity, screenBrightness: Int) {
        try {
            val lp: WindowManager.LayoutParams = activity.window.attributes
            // The window expects a value between 0 and 1; the input is on a 0-255 scale.
            lp.screenBrightness = (screenBrightness * (1f / 255f)).toFloat()
            Log.d("BrightnessUtils", "lp.screenBrightness == " + lp.screenBrightness)
            activity.window.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
