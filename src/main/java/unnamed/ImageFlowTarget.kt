/*
 * Turns image-load callbacks into events sent through producerScope, and closes the channel on
 * clear or failure. Size requests are answered at once when size is known, and are queued under
 * lock otherwise.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class ImageFlowTarget(
    val imageOptions: ImageOptions
) : Target {
    var producerScope: ProducerScope<Any>? = null
    var size: IntSize? = null
    private var request: Request? = null
    /**
     * Sent together with the failure event; it is null unless something assigns it.
     */
    var error: Throwable? = null
    val lock = Any()
    /**
     * Callbacks still waiting for a size; read and changed only under lock.
     */
    val callbacks = mutableListOf<SizeCallback>()
    override fun getSize(cb: SizeCallback) {
        // This fast path reads size without the lock. If it is null, the code checks again under
        // the lock, so a size set in between is reported instead of the callback being queued.
        val size = size
        if (size != null) {
            cb.onSizeReady(size.width, size.height)
            return
        }
        synchronized(lock) {
            this.size?.let {
                cb.onSizeReady(it.width, it.height)
            } ?: run { callbacks.add(cb) }
        }
    }

    override fun removeCallback(cb: SizeCallback) {
        synchronized(lock) {
            callbacks.remove(cb)
        }
    }

    override fun setRequest(request: Request?) {
        this.request = request
    }

    override fun getRequest(): Request? = request

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // trySendBlocking blocks the calling thread until the event is accepted or the channel
        // closes. With no producerScope, nothing is sent and nothing is closed.
        producerScope?.trySendBlocking(ClearedEvent)
        producerScope?.channel?.close()
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        producerScope?.trySendBlocking(StartedEvent)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        producerScope?.trySendBlocking(FailedEvent(errorDrawable, error))
        producerScope?.channel?.close()
    }

    override fun onResourceReady(resource: Any) {
    }
}
