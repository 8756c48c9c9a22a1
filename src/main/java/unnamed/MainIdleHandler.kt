package unnamed

import android.os.MessageQueue
import com.teltavik.estory.free.reader.dreame.gp.us.activity.SMainActivity

/** Once the reader's main screen is idle (kind 3), it handles a push that opened it. Runs once. */
class MainIdleHandler(val activity: SMainActivity, val kind: Int) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        if (kind == 3 && !activity.isFinishing) activity.onPusMessage()
        return false
    }
}
