/*
 * Stores plugins and their configuration blocks by plugin key in insertion-ordered maps. install
 * may run many times for one key: each call replaces that key's configuration with a
 * MergedConfigure over the earlier and new blocks, while only the first call stores an
 * InstallAction. Later calls therefore change configuration but neither the stored plugin nor the
 * key's first position in either map.
 */
package unnamed

import java.util.LinkedHashMap

public class PluginInstaller {
    @JvmField
    public val plugins: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    @JvmField
    public val configurations: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    @JvmField
    public val hooks: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    @JvmField
    public val defaultPolicy: ConfigBlock = ConfigBlock.DEFAULT

    @JvmField
    public var strictMode: Boolean = true

    @JvmField
    public var lenientMode: Boolean = true

    @JvmField
    public val debugEnabled: Boolean = BuildFlags.DEBUG

    public fun install(plugin: Plugin<*, *, *>, configure: Function1<*, *>) {
        val configurations = this.configurations
        val previous = configurations[plugin.key] as Function1<*, *>?
        // chains the new configuration after any earlier one for the same key
        configurations[plugin.key] = MergedConfigure(0, previous, configure)
        val plugins: MutableMap<Any?, Any?> = this.plugins
        if (plugins.containsKey(plugin.key)) {
            return
        }
        plugins[plugin.key] = InstallAction(plugin, 3)
    }
}
