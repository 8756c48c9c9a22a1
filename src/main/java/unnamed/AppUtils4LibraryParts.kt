/*
 * Gathers shared helper instances and standalone utilities: polymorphic JSON decoding, a one-shot
 * named timer, charset lookup from media type parameters, a bounded random pick and an application
 * holder. getApplication and setApplication share AppUtils4.application and
 * LifecycleTracker.instance: the getter returns the stored app or finds one by reflection and
 * hands it to the setter, which registers the lifecycle tracker on it. emitNext, emitError and
 * emitComplete share one wip counter and one error collector per stream, so the observer sees one
 * onNext at a time and no onNext after a terminal event.
 */
package unnamed

import android.app.Application
import android.util.Log
import java.io.Serializable
import java.nio.charset.Charset
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger
import unnamed.AppUtils4.application
import unnamed.AppUtils4.getPreferences

/**
 * The library parts that stood merged in AppUtils4 under its name: R8-merged singletons,
 * kotlinx-serialization's polymorphic decode, OneSignal's trigger timer, a suspend result unwrap,
 * ktor's MediaType charset, the standard library's enum entries and random range, blankj's
 * application holder and RxJava's HalfSerializer.
 */
object AppUtils4LibraryParts {

/**
 * Each helper instance is built once, when the object is first initialized, and shared afterwards.
 */
val pageCacheHelper = AdManager(12)

val threadPoolHelper = RunnableSeed(1)

val listHelper = AppContextHolder(11)

val errorHelper = AppHelper(11)

val timerHelper = DeepLinkHandler(12)

val flowHelper = ReaderUtils(12)

val lifecycleHelper = MultiTypeFactory(11)

val mainHandlerHelper = ThunkFactory(0)

val enumHelper = MultiComparator(4)

fun JsonTree.decodeDiscriminated(
    discriminator: String,
    element: kotlinx.serialization.json.c,
    deserializer: ValueDeserializer,
): Any? {
    // Decoding goes through a PolymorphicDecoder that carries the discriminator key and the
    // deserializer's descriptor.
    return PolymorphicDecoder(this, element, discriminator, deserializer.descriptor).decodeSerializableValue(deserializer)
}

fun scheduleTrigger(sw: TimerTaskBase, key: String, delay: Long) {
    com.onesignal.c0.a(LogLevel.DEBUG, "scheduleTrigger: " + key + " delay: " + delay, null)
    // Every call creates a new Timer, and so a new thread, named after the key; sw runs once after
    // delay milliseconds.
    Timer("trigger_timer:" + key).schedule(sw, delay)
}

suspend fun awaitResult(block: Protocol2): Serializable {
    return ArrayIterators.unwrapResult(AppUtils5.runWithoutTimeout(block) as ResultHolder)
}

fun MediaType2.getCharset(): Charset? {
    var s: String? = null
    // Takes the value of the first "charset" parameter, ignoring case.
    for (index in 0..parameters.lastIndex) {
        val parameter = parameters[index]
        if (parameter.name.equals("charset", ignoreCase = true)) {
            s = parameter.value
            break
        }
    }
    return try {
        // A missing charset parameter, or a name that Charset.forName rejects as illegal or
        // unsupported, gives null; "text/html; charset=utf-8" gives UTF-8.
        if (s != null) Charset.forName(s) else null
    } catch (e: IllegalArgumentException) {
        null
    }
}

fun wrapEnumEntries(entries: Array<out Enum<*>>): EnumEntryList = EnumEntryList(entries)

fun getApplication(): Application {
    // A stored application is returned without reflection.
    application?.let { return it }
    val app: Application? = try {
        // Otherwise getApplication is called by reflection on the current ActivityThread; any
        // exception is printed and leaves app null.
        val atClass = Class.forName("android.app.ActivityThread")
        val activityThread = LifecycleTracker.getActivityThread()
        if (activityThread != null) {
            atClass.getMethod("getApplication").invoke(activityThread) as Application?
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    setApplication(app)
    // If setApplication stored nothing, because app was null, the call fails with
    // NullPointerException.
    if (application == null) {
        throw NullPointerException("reflect failed.")
    }
    AppUtils3.getProcessName()
    return application!!
}

fun setApplication(app: Application?) {
    // A null app is logged and ignored, so any stored application stays.
    if (app == null) {
        Log.e("Utils", "app is null.")
        return
    }
    val current = application
    // On the first application, the lifecycle tracker is registered and a RunnableSeed task is
    // started on a shared executor.
    if (current == null) {
        application = app
        val tracker = LifecycleTracker.instance
        app.registerActivityLifecycleCallbacks(tracker)
        val task: Runnable = RunnableSeed(0)
        val pools = ExecutorPools.pools
        // Reuses the cached executor for this pool, creating it on first use.
        val executor: Executor = synchronized(pools) {
            @Suppress("UNCHECKED_CAST")
            val typePools = pools[-2] as MutableMap<Int, ExecutorService>?
            if (typePools == null) {
                val newPools = ConcurrentHashMap<Int, ExecutorService>()
                val created = ExecutorFactory.newExecutor()
                newPools[5] = created
                pools[-2] = newPools
                created
            } else {
                var cached = typePools[5]
                if (cached == null) {
                    cached = ExecutorFactory.newExecutor()
                    typePools[5] = cached
                }
                cached
            }
        }
        executor.execute(task)
        return
    }
    // Passing the already stored application changes nothing.
    if (current == app) {
        return
    }
    // Switching applications clears the tracked activities and moves the tracker's callbacks from
    // the old application to the new one.
    val tracker = LifecycleTracker.instance
    tracker.activities.clear()
    current.unregisterActivityLifecycleCallbacks(tracker)
    application = app
    app.registerActivityLifecycleCallbacks(tracker)
}

fun SerializableRandom.nextIntInRange(range: IntRange): Int {
    // An empty range, such as 5..1, throws IllegalArgumentException.
    if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")
    val rangeFirst = range.first
    val rangeLast = range.last
    // nextInt's upper bound is exclusive, so last + 1 is used unless last is Int.MAX_VALUE, where
    // that would overflow; then the range is shifted down by one and 1 added back. For 1..6 this
    // is nextInt(1, 7); for 5..Int.MAX_VALUE it is nextInt(4, Int.MAX_VALUE) + 1; the full Int
    // range uses plain nextInt().
    return if (rangeLast < Int.MAX_VALUE) {
        RandomSource.defaultRandom.nextInt(rangeFirst, rangeLast + 1)
    } else if (rangeFirst > Int.MIN_VALUE) {
        RandomSource.defaultRandom.nextInt(rangeFirst - 1, rangeLast) + 1
    } else {
        RandomSource.defaultRandom.nextInt()
    }
}

fun emitComplete(observer: DownstreamObserver, wip: AtomicInteger, errors: ErrorCollector) {
    // Only the caller that moves wip away from 0 emits the terminal event; if an onNext is
    // running, wip rises above 1 and emitNext emits it after onNext returns.
    if (wip.getAndIncrement() == 0) {
        val ex = ErrorAccumulator.terminate(errors)
        if (ex != null) observer.onError(ex)
        else observer.onComplete()
    }
}

fun emitError(observer: DownstreamObserver, e: Throwable, wip: AtomicInteger, errors: ErrorCollector) {
    // A false result means the collector already terminated, so the error goes to
    // GlobalErrorHandler instead of the observer.
    if (ErrorAccumulator.addThrowable(errors, e)) {
        if (wip.getAndIncrement() == 0) observer.onError(ErrorAccumulator.terminate(errors))
    } else {
        GlobalErrorHandler.onError(e)
    }
}

fun emitNext(observer: DownstreamObserver, value: Any?, wip: AtomicInteger, errors: ErrorCollector) {
    // The plain read skips the compare-and-set when another emission is in progress; a value that
    // loses the race is not delivered.
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
        observer.onNext(value)
        // A non-zero count after the decrement means a terminal call came in during onNext, so the
        // terminal event is emitted here.
        if (wip.decrementAndGet() != 0) {
            val ex = ErrorAccumulator.terminate(errors)
            if (ex != null) observer.onError(ex)
            else observer.onComplete()
        }
    }
}

}
