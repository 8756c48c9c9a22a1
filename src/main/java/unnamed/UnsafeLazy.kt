/*
 * Computes a value lazily on first access with no locking, and drops the initializer after that
 * first call. Java serialization writes a SerializedLazyValue that holds the computed value, and
 * reading this class directly from a stream is refused.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

class UnsafeLazy<T> : Lazy<T>, Serializable {

    // 初始化器
    var initializer: (() -> T)? = null

    // 缓存值
    var cachedValue: Any? = UninitializedValue

    /**
     * If the initializer is null while the value is still uninitialized, the !! throws
     * NullPointerException.
     */
    override val value: T
        get() {
            // 判断缓存值是否为 UninitializedValue
            if (this.cachedValue === UninitializedValue) {
                // 当缓存值未初始化时，调用初始化器
                cachedValue = this.initializer!!()
                // 清空初始化器
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return this.cachedValue as T
        }

    override fun isInitialized(): Boolean = this.cachedValue !== UninitializedValue

    override fun toString(): String =
        // 判断缓存值是否已初始化
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Reading value here runs the initializer if needed, so serializing an uninitialized instance
     * computes it first.
     */
    private fun writeReplace(): Any = SerializedLazyValue(value)

    /**
     * Refusing readObject rejects streams that carry this class directly instead of through the
     * replacement.
     */
    private fun readObject(stream: ObjectInputStream): Unit =
        throw InvalidObjectException("Deserialization is supported via proxy only")
}
