/*
 * Holds one untyped store picked by the constructor: a CaseInsensitiveMap, an ArrayKeyOffer deque,
 * an Analytics client or a Storage. Each method casts the store to the shape it needs, so a method
 * works only on instances built with the matching constructor. The header methods treat the store
 * as a map from name to a mutable value list, creating each list on first use and reporting new
 * names and values through the open hooks.
 */
package unnamed

import java.util.ArrayDeque
import java.util.Collections
import kotlin.collections.firstOrNull
import org.json.JSONObject

abstract class AbstractHeaders : LoaderFactory, Headers3 {

    val store: Any

    constructor(size: Int) {
        // Only size 3 yields the map; any other size, including 0, yields a deque with initial
        // capacity 20, so the map-based methods need size 3.
        this.store = when (size) {
            3 -> CaseInsensitiveMap()
            else -> ArrayDeque<ArrayKeyOffer>(20)
        }
    }

    override fun names(): Set<String> {
        return (store as Map<String, *>).keys as Set<String>
    }

    override fun createLoader(request: ContentRequest): ModelLoader {
        return StorageLoader(store as Storage, 2)
    }

    constructor(client: Analytics) {
        this.store = client
    }

    constructor(storage: Storage) {
        this.store = storage
    }

    open fun onValueAdded(value: String) {}
    open fun onNameAdded(name: String) {}
    /**
     * The value hook runs before the list lookup, so for a new name onValueAdded fires before
     * onNameAdded.
     */
    open fun add2(name: String, value: String) {
        onValueAdded(value)
        getOrCreateList(name).add(value)
    }
    open fun fillFrom(stringValues: SettingsStore) {
        stringValues.forEachEntry(EntryConsumer(this, 3))
    }
    override fun append(name: String, values: Iterable<String>) {
        val list = getOrCreateList(name)
        for (value in values) {
            onValueAdded(value)
            list += value
        }
    }
    override fun get(name: String): List<String>? =
        (store as Map<String, List<String>>)[name]
    open fun clear2() {
        (store as MutableMap<*, *>).clear()
    }
    override fun entries(): Set<Map.Entry<String, List<String>>> =
        Collections.unmodifiableSet((store as Map<String, List<String>>).entries)
    /**
     * getOrPut runs the block only when the name is absent, so onNameAdded fires once per name and
     * later adds reuse the same list.
     */
    open fun getOrCreateList(name: String): MutableList<String> =
        (store as MutableMap<String, MutableList<String>>).getOrPut(name) {
            ArrayList<String>().also { onNameAdded(name) }
        }

    open fun getFirstValue(name: String): String? = get(name)?.firstOrNull()

    open fun recycle(de: ArrayKeyOffer) {
        val deque = store as ArrayDeque<ArrayKeyOffer>
        // Once 20 entries are pooled, further entries are dropped, so this method never grows the
        // pool past 20.
        if (deque.size < 20) {
            deque.offer(de)
        }
    }

    abstract fun readFrom(json: JSONObject, context: JsonContext)
}
