/*
 * Bundles helpers around Compose, JSON serialization, notifications and activities.
 * rememberSlingshotState turns a horizontal drag offset and a threshold into values written into
 * one remembered state object on each composition. findSerializer looks for a KSerializer by
 * reflection through a fixed series of lookups and returns the first one found, while
 * getElementIndex and getElementIndexOrThrow resolve a JSON key to an element index and keep a
 * per-descriptor name map under cacheKey for later calls. getTopActivity reads the tracked
 * activity list and, only when it is empty, fills it by reflection before picking an activity.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.onesignal.c0
import java.lang.reflect.Field
import java.lang.reflect.Type
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.pow
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import org.json.JSONArray
import org.json.JSONObject

/**
 * The library parts that stood merged in AppUtils5 under its name: a coroutine node's accept, a
 * Compose slingshot state, kotlinx-serialization's serializer lookup and JSON element index,
 * OneSignal's in-app preview open, blankj's top-activity lookup and Landscapist's image.
 */
abstract class AppUtils5LibraryParts {

    abstract fun accept(value: o03): Boolean

    companion object {
        /**
         * Key under which getElementIndex stores each descriptor's alternative-name map in the
         * JSON instance's cache.
         */
        @JvmField
        val cacheKey = b33(7)

        @Composable
        fun rememberSlingshotState(offsetX: Float, thresholdPx: Float): z03 {
            // Progress is the offset as a share of the threshold, capped at 1: offsetX 50 with
            // thresholdPx 100 gives 0.5.
            val progress = minOf(1f, offsetX / thresholdPx)

            val zoneEnd = 0.4f
            // Bolt progress starts once progress passes 0.4 and is scaled by 5/3, so progress 0.4
            // gives 0, 0.7 gives 0.5 and 1 gives 1.
            val boltProgress = maxOf(progress - zoneEnd, 0f) * 5 / 3

            val vibrationIntensity = 2f

            // Only the overshoot beyond the threshold counts, capped at twice the threshold,
            // divided by the threshold and by 4 into 0..0.5, then shaped by (x - x²) times 2.
            // Offset 150 with threshold 100 gives x = 0.125 and a factor of 0.21875.
            val vibrationFactor = (maxOf(0f, minOf(abs(offsetX) - thresholdPx, thresholdPx * vibrationIntensity) / thresholdPx) / 4).let {
                (it - it.pow(2)) * vibrationIntensity
            }

            val basePower = 0.5f
            // The effect adds the progress part and twice the vibration part and truncates to Int:
            // with offset 150 and threshold 100, 100 + 100 × 0.21875 × 2 = 143.75 becomes 143.
            val vibrationEffect = (
                thresholdPx * progress
                        + thresholdPx * vibrationFactor * vibrationIntensity
            ).toInt()

            val boltMaxHeightRatio = 0.8f
            // Bolt progress stays between 0 and 1 here, so this ratio runs from 0 to 0.8;
            // boltProgress 0.5 gives 0.4.
            val boltHeightRatio = boltProgress * 0.8f
            // The third argument moves from -0.25 at boltProgress 0 to 0.15 at boltProgress 1.
            val swingRate = fr2.j(vibrationFactor, vibrationIntensity, 0.4f * boltProgress + -0.25f, basePower)
            val swingVelocity = minOf(1f, boltProgress)

            // remember keeps one state object across recompositions, while the apply block
            // overwrites all five values on every composition so they follow the current offset; b
            // is always reset to 0.
            return remember {
                z03()
            }.apply {
                a.intValue = vibrationEffect
                b.floatValue = 0f

                // Cap the height ratio at its maximum
                val cappedBoltHeightRatio = if (boltHeightRatio > boltMaxHeightRatio) boltMaxHeightRatio else boltHeightRatio
                c.floatValue = cappedBoltHeightRatio

                d.floatValue = swingRate

                e.floatValue = swingVelocity
            }
        }

        fun runWithoutTimeout(source: il, continuation: xv): Any? {
            // The source is cast to rk and called with Long.MAX_VALUE as its first argument.
            return (source as rk).v(Long.MAX_VALUE, continuation)
        }

        fun handleNotification(activity: Activity, jsonData: JSONObject): Boolean {
            // Without a preview id the method returns false and passes nothing on.
            val messageId = AppUtils5.getPreviewId(jsonData) ?: return false

            val notificationJsonArray: JSONArray = JSONArray().put(jsonData)
            // The payload is handed on inside a one-element array, then the preview id is passed
            // on; true is returned once both calls return.
            c0.D(activity, notificationJsonArray)

            c0.m()
                .r(messageId)

            return true
        }

        fun findSerializer(
            kc: KClass<Any>,
            vararg ks: KSerializer<Any>
        ): KSerializer<Any>? {
            // Lookups run in a fixed order and the first serializer found wins: implicit enum,
            // Companion, object INSTANCE, annotated nested companion, generated $serializer, then
            // the polymorphic fallback.
            val jClass = kc.java

            // Enums without an explicit serialization annotation get an implicit enum serializer
            if (jClass.isEnum &&
                jClass.getAnnotation(
                    mw2::class.java
                ) == null && jClass.getAnnotation(wd2::class.java) == null
            ) {
                val enumName: String = jClass.canonicalName
                return ph0(enumName, jClass.enumConstants as Array<Enum<*>>) as KSerializer<Any>
            }

            // Lookup and find serializer in Companion in case it is present
            val companionInstance = try {
                // Any failure to find or read a static Companion field, such as a missing field,
                // yields null and this lookup is skipped.
                val field = jClass.getDeclaredField("Companion")
                field.isAccessible = true
                field.get(null)
            } catch (t: Throwable) {
                null
            }
            companionInstance?.let { companion ->
                AppUtils5.invokeSerializerMethod(companion, *ks)?.let { return it }
            }

            // Object declarations: a single static INSTANCE field and a single serializer() method
            val className = jClass.canonicalName
            // Object lookup skips java. and kotlin. classes and needs exactly one static INSTANCE
            // field of the class's own type and exactly one public no-argument serializer()
            // returning KSerializer; singleOrNull gives null when there are none or several.
            if (className != null && !className.startsWith("java.") && !className.startsWith("kotlin.")) {
                val instanceField = jClass.declaredFields
                    .filter { it.name == "INSTANCE" && it.type == jClass && java.lang.reflect.Modifier.isStatic(it.modifiers) }
                    .singleOrNull()
                if (instanceField != null) {
                    val objectInstance = instanceField.get(null)
                    val serializer = jClass.methods.filter { method ->
                        method.name == "serializer" && method.parameterTypes.isEmpty() && method.returnType == KSerializer::class.java
                    }.singleOrNull()
                        ?.invoke(objectInstance) as? KSerializer<Any>
                    if (serializer != null) return serializer
                }
            }

            // Named companion: a nested class annotated with et1, held in a field of the same name
            val implicitCompanionInstance = jClass.declaredClasses
                .firstOrNull { it.getAnnotation(et1::class.java) != null }
                ?.let { companionClass ->
                    try {
                        val companionField = jClass.getDeclaredField(companionClass.simpleName)
                        companionField.isAccessible = true
                        companionField.get(null)
                    } catch (t: Throwable) {
                        null
                    }
                }

            var implicitCompanionSerializer = implicitCompanionInstance?.let {
                AppUtils5.invokeSerializerMethod(it, *ks)
            }

            // Generated nested $serializer class exposing an INSTANCE field
            if (implicitCompanionSerializer == null) {
                try {
                    // Exactly one nested class named $serializer must exist; a missing public
                    // INSTANCE field gives null.
                    val serializerClass = jClass.declaredClasses
                        .filter { it.simpleName == "\$serializer" }
                        .singleOrNull()
                    implicitCompanionSerializer = serializerClass?.getField("INSTANCE")?.get(null) as? KSerializer<Any>
                } catch (e: NoSuchFieldException) {
                    implicitCompanionSerializer = null
                }
            }

            // Polymorphic classes fall back to a polymorphic serializer
            if (implicitCompanionSerializer == null) {
                // With nothing found, null is returned unless the class has wd2 or an mw2 whose
                // with is zd2::class; only then is a zd2 built over the Kotlin class.
                if (jClass.getAnnotation(wd2::class.java) == null) {
                    val annotation = jClass.getAnnotation(mw2::class.java)
                    if (annotation == null || annotation.with != zd2::class) {
                        return null
                    }
                }
                implicitCompanionSerializer = zd2(jClass.kotlin)
            }

            return implicitCompanionSerializer
        }

        fun descriptorClass(descriptor: SerialDescriptor): KClass<*>? {
            return when (descriptor) {
                is ov -> descriptor.b
                is hw2 -> descriptorClass(descriptor.a)
                else -> null
            }
        }

        fun newTypeInfo(kClass: lp, db: db3?, reifiedType: Type): za3 {
            return za3(kClass, db, reifiedType)
        }

        fun checkJsonKind(json: qc1, descriptor: SerialDescriptor) {
            if (descriptor.kind == n43.l) json.a
        }

        fun getElementIndex(descriptor: SerialDescriptor, json: qc1, name: String): Int {
            json.a
            checkJsonKind(json, descriptor)
            val index = descriptor.getElementIndex(name)
            // -3 is the not-found result; the alternative-name map is consulted only when the name
            // is not found and json.a.h is true, otherwise the direct index is returned.
            if (index != -3 || !json.a.h) return index

            // Fall back to the alternative names map, cached per descriptor
            val buildNamesMap = { descriptor.getSerialNameMap() }
            val schemaCache = json.c
            // The name map is built from getSerialNameMap at most once per descriptor under
            // cacheKey; later calls read the stored map.
            var alternativeNamesMap: Any? = schemaCache.h(descriptor, cacheKey)
            if (alternativeNamesMap == null) {
                alternativeNamesMap = buildNamesMap()
                val descriptorMaps = schemaCache.b as ConcurrentHashMap<SerialDescriptor, Any>
                var keyMaps: Any? = descriptorMaps[descriptor]
                if (keyMaps == null) {
                    // A missing per-descriptor map is created with room for two keys and stored
                    // before the name map goes into it.
                    keyMaps = ConcurrentHashMap<Any, Any>(2)
                    descriptorMaps[descriptor] = keyMaps
                }
                (keyMaps as MutableMap<Any, Any>)[cacheKey] = alternativeNamesMap
            }
            // A name absent from the map also gives -3.
            return (alternativeNamesMap as Map<*, *>)[name] as Int? ?: -3
        }

        fun getElementIndexOrThrow(
            descriptor: SerialDescriptor,
            json: qc1,
            name: String,
            suffix: String
        ): Int {
            val index = getElementIndex(descriptor, json, name)
            // -3 becomes a SerializationException naming the descriptor's serial name, the key and
            // the caller's suffix.
            if (index == -3) {
                throw SerializationException("${descriptor.serialName} does not contain element with name '$name'$suffix")
            }
            return index
        }

        fun getTopActivity(): Activity? {
            // The tracked list is copied so later changes to it do not affect this scan; if it has
            // entries, reflection is skipped.
            var activityList: List<Activity?> = LinkedList(if3.g.a)
            if (activityList.isEmpty()) {
                val activityRecordList = LinkedList<Activity?>()
                var topActivity: Activity? = null
                try {
                    val activityThread = if3.c()
                    // A missing ActivityThread, or an mActivities value that is not a Map, returns
                    // null without filling the tracked list.
                    if (activityThread == null) return null
                    val mActivitiesField: Field = activityThread.javaClass.getDeclaredField("mActivities")
                    mActivitiesField.isAccessible = true
                    val activities: Any? = mActivitiesField.get(activityThread)
                    if (activities !is Map<*, *>) return null
                    // The first record that is not paused becomes the top activity; every other
                    // activity is pushed to the front, so later records come earlier in the list.
                    for (activityRecord in activities.values) {
                        val activityRecordClass: Class<*> = activityRecord!!.javaClass
                        val activityField: Field = activityRecordClass.getDeclaredField("activity")
                        activityField.isAccessible = true
                        val activity: Activity? = activityField.get(activityRecord) as Activity?
                        if (topActivity == null) {
                            val pausedField: Field = activityRecordClass.getDeclaredField("paused")
                            pausedField.isAccessible = true
                            if (!pausedField.getBoolean(activityRecord)) {
                                topActivity = activity
                            } else {
                                activityRecordList.addFirst(activity)
                            }
                        } else {
                            activityRecordList.addFirst(activity)
                        }
                    }
                } catch (e: Exception) {
                    // A reflection failure is only logged; whatever was collected before it is
                    // still stored and used.
                    Log.e("UtilsActivityLifecycle", "getActivitiesByReflect: " + e.message)
                }
                // The top activity is pushed last, so it ends up first in the list saved into the
                // tracked list.
                topActivity?.let { activityRecordList.addFirst(it) }
                if3.g.a.addAll(activityRecordList)
                activityList = LinkedList(if3.g.a)
            }

            // The first entry that is non-null and neither finishing nor destroyed is returned; if
            // there is none, the result is null.
            for (activity in activityList) {
                if (activity == null) continue
                // Skip finishing and destroyed activities
                if (activity.isFinishing || activity.isDestroyed) {
                    continue
                }
                return activity
            }
            return null
        }

        @Composable
        fun p61.landscapistImage(
            modifier: Modifier,
            imagePainter: Painter,
        ) {
            // The painter is drawn with the modifier given here and with the description,
            // alignment, scale, alpha and color filter taken from the receiver.
            Image(
                painter = imagePainter,
                contentDescription = b,
                modifier = modifier,
                alignment = a,
                contentScale = c,
                alpha = e,
                colorFilter = d,
            )
        }
    }
}
