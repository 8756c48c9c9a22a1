/*
 * Provides one callback whose invoke behaviour depends on kind. The kinds cover resuming a
 * continuation with a failure, forwarding a request builder, marking a cache editor finished,
 * installing a client plugin, closing a resource, completing a job, and rewrapping a socket
 * timeout. target is cast per kind, so each handler must be built with the target type its kind
 * expects. Kinds 0 through 5 return Unit, and every other kind returns the throwable, possibly
 * replaced.
 */
package unnamed

import java.net.SocketTimeoutException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableJob

/** Callback whose action on its argument is chosen by [kind]. */
public class ResultHandler(val target: Any?, val kind: Int) : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // A null throwable leaves the continuation untouched.
        0 -> {
            // 异常终结处理
            val error = p1 as Throwable?
            if (error != null) {
                (target as AbstractJobCoroutine).continuation.resumeWithException(error)
            }
            Unit
        }
        1 -> {
            (target as com.moloco.sdk.internal.http.b).invoke(p1 as HttpRequestBuilder)
            Unit
        }
        2 -> {
            (target as DiskCacheEditorOwner).finished = true
            Unit
        }
        3 -> {
            // install the plugin
            val scope = p1 as ClientScope
            // computeIfAbsent keeps an existing registry under the key, so every install on the
            // same scope adds to one attributes map.
            val attributes = scope.attributes.computeIfAbsent(ClientPlugins.registryKey, LazyInitializer.DEFAULT)
            val scopedConfig = scope.config
            val plugin = target as Plugin
            val key = plugin.getKey()
            // The !! requires a configuration block registered under the plugin key; without one
            // this throws NullPointerException.
            val configBlock = scopedConfig.pluginConfigurations.get(key)!!
            val content = plugin.prepare(configBlock as Function1<Any?, Any?>)
            plugin.install(content, scope)
            // The prepared content is recorded under the plugin key only after install has run.
            attributes.put2(plugin.getKey(), content)
            Unit
        }
        4 -> {
            (target as Closeable2).close()
            Unit
        }
        5 -> {
            val throwable = p1 as Throwable?
            val completableDeferred = (target as JobHolder).job as CompletableJob
            // A null throwable completes the job normally; otherwise the job fails with that
            // throwable.
            if (throwable == null) {
                completableDeferred.complete()
            } else {
                completableDeferred.completeExceptionally(throwable)
            }
            Unit
        }
        else -> {
            // The error is wrapped only when its innermost cause is a java.net
            // SocketTimeoutException; e.g. an IOException caused by one becomes a Ktor
            // SocketTimeoutException whose cause is that IOException.
            var cause = p1 as Throwable?
            if (findSocketTimeoutCause(cause) is SocketTimeoutException) {
                val request = target as NamespaceScope
                // Without a timeout configuration the message reads socket_timeout=unknown.
                val timeout = (request.timeoutCapability() as TimeoutConfig?)?.socketTimeout ?: "unknown"
                val timeoutMessage = "Socket timeout has expired [url=${request.url}, socket_timeout=$timeout] ms"
                // Return a more specific SocketTimeoutException instead
                cause = io.ktor.client.network.sockets.SocketTimeoutException(timeoutMessage, cause)
            }
            cause
        }
    }

    /**
     * Finds the innermost cause of the exception.
     */
    private fun findSocketTimeoutCause(cause: Throwable?): Throwable? {
        // Follows the cause chain to its end: A caused by B caused by C yields C, a throwable with
        // no cause yields itself, and null yields null.
        val throwable = cause?.let { root ->
            var deepest: Throwable = root
            var parent: Throwable? = root
            while (parent?.cause != null) {
                deepest = parent?.cause!!
                parent = parent.cause
            }
            deepest
        }
        return throwable
    }
}
