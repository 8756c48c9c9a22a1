package unnamed

import android.util.Log
import com.zenvovia.happy.look.DramaApplication

/** The reader's debug log: on in debug builds only; remove ends a traced step. */
object AppLog3 {
    @JvmStatic
    fun isEnabled(): Boolean = DramaApplication.debug

    @JvmStatic
    fun info(tag: String) {
        if (isEnabled()) Log.i(tag, "")
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        if (isEnabled()) Log.d(tag, message)
    }

    @JvmStatic
    fun remove(tag: String) {
        if (isEnabled()) Log.d(tag, "done")
    }
}
