/*
 * Closes a socket when its timeout fires, and supplies a SocketTimeoutException as the timeout
 * error, chaining any given cause.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class SocketTimeoutWatchdog(
        val socket: Socket,
    ) : TimeoutNode() {
        override fun newTimeoutException(e: IOException?): IOException =
            SocketTimeoutException("timeout").apply { e?.let { initCause(it) } }

        override fun timedOut() {
            try {
                socket.close()
            } catch (e: Exception) {
                logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } catch (e: AssertionError) {
                // An AssertionError that isAndroidGetsocknameError accepts is only logged, like
                // other close failures; any other is rethrown.
                if (e.isAndroidGetsocknameError()) {
                    logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
                } else {
                    throw e
                }
            }
        }
    }
