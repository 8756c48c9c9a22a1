package unnamed

import java.util.logging.Level

/** A log line at a java.util.logging level (AdManager's console and Android loggers). */
interface LogSink {
    fun log(level: Level, message: String?)
}
