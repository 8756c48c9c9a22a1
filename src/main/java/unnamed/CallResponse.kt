/*
 * Wraps an existing RequestCallback as a new one that answers with a fixed byte-array body and a
 * different call. It still reports the origin's headers, status, version and input and output
 * dates, which are copied once at construction.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

class CallResponse(
    private val call: CachedResponseBody,
    body: ByteArray,
    origin: RequestCallback
) : RequestCallback() {

    private val job: CompletableJob = Job()

    private val headers: Headers = origin.headers
    private val status: ProtocolVersion = origin.status
    private val input: GmtDate = origin.input
    private val output: GmtDate = origin.output
    private val version: ResponseStatus = origin.version
    /**
     * Adding a fresh parentless Job replaces the origin's Job in the context, so this response's
     * job completes or cancels apart from the origin's.
     */
    private val context: CoroutineContext = origin.coroutineContext + job
    private val body = ServiceLocator.bodyOf(body)

    override fun getVersion(): ResponseStatus = version

    override fun getCall(): Call = call

    override fun getBody(): Body = body

    override fun getInput(): GmtDate = input

    override fun getOutput(): GmtDate = output

    override fun getHeaders(): Headers = headers

    override fun getStatus(): ProtocolVersion = status

    override val coroutineContext: CoroutineContext
        get() = context

}
