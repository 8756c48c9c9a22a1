/*
 * Keeps values in a thread-safe map under typed keys. The read methods cast each stored value back
 * to its key's type, so a key must only ever be paired with values of that type.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

public class Attributes {

    private val map: ConcurrentHashMap<AttributeKey<*>, Any> = ConcurrentHashMap()

    public fun getMap(): MutableMap<AttributeKey<*>, Any> {
        return map
    }

    /**
     * Runs block outside any lock, so under contention it may run more than once, with only the
     * first stored result kept.
     */
    public fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T {
        map[key]?.let {
            @Suppress("UNCHECKED_CAST")
            return it as T
        }
        val result = block()
        // another thread may have stored a value meanwhile; that one wins
        val previous = map.putIfAbsent(key, result)
        @Suppress("UNCHECKED_CAST")
        return (previous ?: result) as T
    }

    public fun put(key: AttributeKey<Any>, value: Any) {
        getMap()[key] = value
    }

    /**
     * Throws IllegalStateException when the key has no value.
     */
    public fun <T : Any> require(key: AttributeKey<T>): T {
        return getOrNull(key) ?: throw IllegalStateException("No instance for key $key")
    }

    public fun <T : Any> getOrNull(key: AttributeKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return getMap()[key] as T?
    }
}
