package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.teltavik.estory.free.reader.dreame.gp.us.activity.SDebugActivity

/** The debug screen's back-twice-to-leave window (kind 1): message 0 closes it again. */
class ExitHandler(val activity: SDebugActivity, val kind: Int) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 0) activity.needExit = false
    }
}
