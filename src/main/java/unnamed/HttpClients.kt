/*
 * Singleton that finds HttpClientEngine implementations with ServiceLoader on first access and
 * builds HttpClient instances. createClient runs the caller's block on a fresh config, prepares an
 * EngineConfig from default blocks plus the config's defaultPolicy, and wraps it in a
 * ClientEngine. The engine is cancelled when the client's Job ends with an error.
 */
package unnamed

import java.util.ServiceLoader

import kotlinx.coroutines.Job

public object HttpClients {
    public val engines : List<HttpClientEngine>

    public val engineFactory: ClientEngineFactory

    init {
        engines = ServiceLoader.load(HttpClientEngine::class.java, HttpClientEngine::class.java.classLoader)
            .toList()

        // If no engine is found, error throws during object initialization, so the first access to
        // HttpClients fails.
        engines.firstOrNull()
            ?: error("Failed to find HTTP client engine implementation in the classpath: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html")

        engineFactory = ClientEngineFactory
    }

    public fun createClient(block: HttpClientConfig<*>.() -> Unit): HttpClient {
        val config = HttpClientConfig<EngineConfig>().apply(block)
        val defaultConfig = config.defaultPolicy

        // engine config starts from its default blocks, then the client's engine block is applied
        val engineConfig = EngineConfig()
        engineConfig.configBlock = EngineConfigBlock.DEFAULT_CONFIG
        engineConfig.builderBlock = EngineConfigBlock.DEFAULT_BUILDER
        defaultConfig.invoke(engineConfig)

        val engine = ClientEngine(engineConfig)
        val client = HttpClient(engine, config)
        // The `!!` throws if the client context has no Job. Normal completion passes a null cause
        // and leaves the engine running; only failure or cancellation cancels it.
        client.coroutineContext[Job]!!.invokeOnCompletion {
            if (it != null) engine.cancel()
        }
        return client
    }
}
