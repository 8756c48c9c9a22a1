/*
 * Captures the retry settings of a RetryConfig. The init block reads each of the six values once,
 * so the policy keeps what the config held at construction. The companion object exposes three
 * shared keys, one of them an AttributeKey named "RetryFeature".
 */
package unnamed

class RetryPolicy(configuration: RetryConfig) {

    private val shouldRetry: SuspendFunction3

    private val shouldRetryOnException: SuspendFunction3

    private val delayMillis: Function2<*, *, *>

    private val modifyRequest: LambdaBase

    private val maxRetries: Int

    private val retryHook: RetryHook

    init {
        shouldRetry = configuration.shouldRetry
        shouldRetryOnException = configuration.shouldRetryOnException
        delayMillis = configuration.delayMillis
        modifyRequest = configuration.modifyRequest
        maxRetries = configuration.maxRetries
        retryHook = configuration.retryHook
    }

    public companion object {
        
        public val RETRY_PLUGIN_KEY: PluginKey = PluginKey(6)
        
        public val RETRY_FEATURE_KEY: AttributeKey = AttributeKey("RetryFeature")
        
        public val RETRY_ATTRIBUTE_KEY: DeepLinkHandler = DeepLinkHandler(10)
    }
}
