package unnamed

import android.os.Handler
import android.os.Process
import androidx.recyclerview.widget.RecyclerView

/**
 * A Runnable whose behaviour is picked by mode. target holds the object that mode works on and is
 * cast to that mode's expected type at run time, so a mismatched pair fails with
 * ClassCastException.
 *
 * The modes that need what no file or served library holds (1 to 5, 7 to 11, 13 to 25, 27, 28
 * and the timeout check) stand in RunnableTaskLibraryParts, out of the build.
 */
class RunnableTask : Runnable {
    @JvmField
    val mode: Int

    @JvmField
    var target: Any? = null

    /**
     * Always gives mode 7, which runs nothing here: an Activity or a Fragment is wrapped in a bar
     * object only in RunnableTaskLibraryParts, and any other argument leaves target null.
     */
    constructor(o: Any?) {
        mode = 7
    }

    constructor(o: Any?, mode: Int) {
        this.mode = mode
        target = o
    }

    override fun run() {
        when (mode) {
            0 -> {
                // The priority change stays on the thread after the wrapped runnable returns.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                (target as Runnable).run()
            }

            6 -> {
                val recyclerView = target as RecyclerView
                // Only RecyclerViews tagged "InterceptRequestLayout" are touched. The non-public
                // method is reached through reflection, and any failure is ignored.
                if ("InterceptRequestLayout" == recyclerView.tag) {
                    try {
                        val clazz = RecyclerView::class.java
                        val method = clazz.getDeclaredMethod(
                            "stopInterceptRequestLayout",
                            Boolean::class.javaPrimitiveType
                        )
                        method.isAccessible = true
                        method.invoke(recyclerView, false)
                    } catch (ignored: Exception) {
                    }
                }
            }

            12 -> {
            }

            26 -> {
                (target as ReadTimer).readMillis++
                ((target as ReadTimer).handler as Handler).postDelayed(this, 1000)
            }
        }
    }

    private fun doNothing() {
        // No code was required here
    }
}
