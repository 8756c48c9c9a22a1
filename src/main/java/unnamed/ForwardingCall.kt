/*
 * Wraps a delegate call, passing its content length, content type and status straight through,
 * while serving its body through AppUtils.launchCollect together with the given job and listener.
 */
package unnamed

import kotlinx.coroutines.Job

internal class ForwardingCall(
    private val delegate: CallDelegate,
    private val callContext: Job,
    private val listener: SuspendFunction3
) : WrappedCall() {

    /**
     * Chosen once, at construction; a delegate of any other kind throws here, so creating the
     * wrapper fails.
     */
    private val channel: Body2 = when (delegate) {
        is ByteArrayBodyContent -> delegate.bytes().ensureClosed()
        is EmptyBodyContent -> Body2.empty()
        is WrappedCall -> delegate.readChannel()
        else -> throw NoWhenBranchMatchedException()
    }

    override val contentLength: Long?
        get() = delegate.contentLength

    override val contentType: ContentType
        get() = delegate.contentType

    override val status: ResponseStatus
        get() = delegate.status

    override fun readChannel(): Body2 {
        return AppUtils.launchCollect(channel, callContext, delegate.contentLength, listener)
    }
}
