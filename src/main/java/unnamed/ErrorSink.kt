package unnamed

import java.util.logging.Level

/** A log line with the throwable that caused it (AdManager's console and Android loggers). */
interface ErrorSink {
    fun logError(level: Level, message: String?, throwable: Throwable)
}
