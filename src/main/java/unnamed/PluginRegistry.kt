/*
 * Collects PluginResult entries by appending them to the list given at construction.
 */
package unnamed

class PluginRegistry(val mutablePlugins:ArrayList<PluginResult>){
    fun addPlugin(imagePlugin: PluginResult){
        mutablePlugins.add(imagePlugin)
    }
}
