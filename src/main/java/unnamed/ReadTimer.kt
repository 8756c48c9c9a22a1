package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Counts the seconds the reader is on screen: the reader posts tickRunnable when it starts and
 * removes it when it stops; each tick adds a second and posts the next.
 */
class ReadTimer private constructor() {
    val handler = Handler(Looper.getMainLooper())
    var readMillis = 0L
    val tickRunnable: Runnable = RunnableTask(this, 26)

    companion object {
        private val shared by lazy { ReadTimer() }

        @JvmStatic
        fun getInstance(): ReadTimer = shared
    }
}
