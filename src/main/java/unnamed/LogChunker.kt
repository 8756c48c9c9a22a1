/*
 * Logs a long message under "rxhttp" in 4000-character chunks, calling itself again on the rest of
 * the message.
 */
package unnamed

object LogChunker {
    @JvmStatic
    fun logLong(msg: String?) {
        if (msg!!.length > 4000) {
            val chunk = msg.substring(0, 4000) // 截取前 4000 个字符
            Logger.log("rxhttp", chunk)
            logLong(msg.substring(4000)) // 递归调用输出剩余部分
        } else {
            Logger.log("rxhttp", msg)
        }
    }
}
