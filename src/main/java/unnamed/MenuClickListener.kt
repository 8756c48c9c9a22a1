package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity

/**
 * The reader's bottom menu by kind: 0 switches night reading on or off, 1 steps the text size
 * (14 to 26) and lays the chapter out again, 2 switches the brightness between the system's and the
 * reader's own.
 */
class MenuClickListener(val activity: SReaderActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val night = ReaderUtils.getInstance().getReadBookStyle() == ReadTheme.night_mode
                ReaderUtils.setReadBookStyle(if (night) ReadTheme.white_mode else ReadTheme.night_mode)
                activity.initFootView()
            }
            1 -> {
                val size = ReaderUtils.getInstance().getReadTextSize()
                AppUtils4.saveInt("read_txt_size", if (size >= 26) 14 else size + 2)
                activity.refreshContent()
            }
            else -> {
                val auto = !AppUtils4.getBoolean2("read_brightness_is_auto", true)
                AppUtils4.saveBoolean("read_brightness_is_auto", auto)
                val brightness = if (auto) AppUtils5.getScreenBrightness(activity)
                else AppUtils4.getInt2("read_brightness_progress", 40)
                AppUtils5.setScreenBrightness(activity, brightness)
            }
        }
    }
}
