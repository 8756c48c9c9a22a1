package unnamed

import com.tradplus.ads.base.common.TPError

/** Event parameter maps, started from their first pair. */
object HashCombiner {
    @JvmStatic
    fun of(key: String, value: String?): HashMap<String, String?> = hashMapOf(key to value)

    /** The TradPlus error the TaurusX adapters report when the SDK fails to start: title, the SDK's code and message. */
    @JvmStatic
    fun createError(title: String, code: String?, message: String?): TPError =
        TPError(title).apply {
            errorCode = code
            errorMessage = message
        }
}
