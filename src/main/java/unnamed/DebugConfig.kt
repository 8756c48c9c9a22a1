package unnamed

import com.zenvovia.happy.look.DramaApplication

/** Whether this is a debug build (the app's debug switch). */
object DebugConfig {
    @JvmStatic
    fun isDebugBuild(): Boolean = DramaApplication.debug
}
