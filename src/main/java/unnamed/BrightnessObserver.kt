package unnamed

import android.database.ContentObserver
import android.os.Handler
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity

/**
 * A change of the system brightness settings while the reader is visible: with the reader's
 * brightness on automatic, the window follows the system brightness.
 */
class BrightnessObserver(val activity: SReaderActivity, handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        if (AppUtils4.getBoolean2("read_brightness_is_auto", true)) {
            AppUtils5.setScreenBrightness(activity, AppUtils5.getScreenBrightness(activity))
        }
    }
}
