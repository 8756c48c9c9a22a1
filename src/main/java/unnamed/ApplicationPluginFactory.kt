/*
 * Builds an ApplicationPlugin from the three values that a configuration block sets on a fresh
 * Headers2. It registers that plugin with a client by adding a SessionInterceptor to the client's
 * interceptor holder.
 */
package unnamed

class ApplicationPluginFactory : Plugin {

    override fun install(block: (Any) -> Unit): Any {
        val builder = Headers2()
        block(builder)
        return ApplicationPlugin(builder.first, builder.second, builder.third)
    }

    override fun intercept(target: Any, scope: HttpClient) {
        // The cast only succeeds for the object returned by install.
        val plugin = target as ApplicationPlugin
        val headerHolder = ClientPlugins.get(scope) as InterceptorHolder
        headerHolder.interceptors.add(SessionInterceptor(plugin, scope, null, 3))
    }

    override fun getKey(): AttributeKey {
        return ApplicationPlugin.key
    }
}
