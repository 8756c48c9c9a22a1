/*
 * Makes a copy of a throwable through reflection. A CopyableThrowable copies itself. For any other
 * class, a mapper function is built from one of its public constructors and cached per class in a
 * weak map under a read/write lock. A class whose instance-field count differs from Throwable's is
 * never copied.
 */
package unnamed

import java.lang.reflect.Modifier
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.CopyableThrowable

object ThrowableCopier {

    /**
     * The baseline count, taken over Throwable and its superclasses. It defaults to -1, while
     * subclass scans default to 0, so a failed scan never matches the baseline.
     */
    private val throwableFieldCount = Throwable::class.java.countInstanceFields(-1)
    private val cacheLock = ReentrantReadWriteLock()
    private val constructorCache = WeakHashMap<Class<out Throwable>, ((Throwable) -> Throwable?)>()

    fun Class<*>.countInstanceFields(defaultValue: Int): Int {
        ReflectionHooks.beforeFieldScan(this)
        // Walks the class and every superclass up to Object and counts the non-static declared
        // fields. Any exception from the scan yields defaultValue.
        return runCatching {
            generateSequence(this) { it.superclass }
                .flatMap { it.declaredFields.toList() }
                .filterNot { Modifier.isStatic(it.modifiers) }
                .count()
        }.getOrDefault(defaultValue)
    }

    fun createWrappedException(exception: Throwable, cause: Throwable): Throwable? {
        // Prefer CopyableThrowable if implemented
        if (exception is CopyableThrowable<*>) {
            // A failing createCopy gives null instead of throwing.
            return runCatching { exception.createCopy() }.getOrNull()
        }

        // Lookup the cached mapper for the class
        val mapper = cacheLock.read {
            constructorCache[exception.javaClass]
        }
        if (mapper != null) {
            // The cached entry is used as is. For classes rejected earlier, that entry is a
            // ConfigBlock value stored below.
            return mapper.invoke(exception)
        }

        // Check if there's a risk to lose field
        val exceptionClass = exception.javaClass
        // A subclass that declares extra instance fields would lose them when rebuilt through a
        // constructor. The class is marked once in the cache and no copy is made.
        if (throwableFieldCount != exceptionClass.countInstanceFields(0)) {
            cacheLock.write { constructorCache[exception.javaClass] = ConfigBlock.unsupported }
            return null
        }

        val constructorMapper = generateConstructorMapper(exceptionClass)
        cacheLock.write {
            constructorCache[exception.javaClass] = constructorMapper ?: ConfigBlock.missingConstructor
        }

        return constructorMapper?.invoke(exception)
    }

    private fun generateConstructorMapper(exceptionClass: Class<Throwable>): ((Throwable) -> Throwable?)? {
        // Constructors are ranked (3 parameters)=3, (String)=2, (Throwable)=1, other
        // single-parameter=0, (String, Throwable)=0, and all others including no-argument=-1.
        // Equal ranks keep their getConstructors order. Example: with (String, Throwable),
        // (String) and () available, the order is (String), (String, Throwable), (); the (String)
        // mapper wins, so the copy gets only the message.
        val sortedConstructors = exceptionClass.constructors
            .sortedByDescending { constructor ->
                when (constructor.parameterTypes.size) {
                    3 -> 3
                    1 -> {
                        when (constructor.parameterTypes[0]) {
                            String::class.java -> 2
                            Throwable::class.java -> 1
                            else -> 0
                        }
                    }
                    2 -> {
                        if (constructor.parameterTypes.contentEquals(
                                arrayOf(String::class.java, Throwable::class.java))) {
                            0
                        } else {
                            -1
                        }
                    }
                    else -> -1
                }
            }

        @Suppress("UNCHECKED_CAST")
        return sortedConstructors.firstNotNullOfOrNull { constructor ->
            when (constructor.parameterTypes.size) {
                0 -> { _: Throwable -> constructor.newInstance() as Throwable }
                1 -> {
                    when (constructor.parameterTypes[0]) {
                        Throwable::class.java -> { e: Throwable -> constructor.newInstance(e) as Throwable }
                        String::class.java -> { e: Throwable -> constructor.newInstance(e.message) as Throwable}
                        else -> null
                    }
                }
                2 -> {
                    if (constructor.parameterTypes.contentEquals(arrayOf(String::class.java, Throwable::class.java))) {
                        { e: Throwable -> constructor.newInstance(e.message, e) as Throwable }
                    } else {
                        null
                    }
                }
                else -> null
            }
        }
    }

}
