package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.onesignal.c0
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.pow
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class AppUtils5 {

    abstract fun accept(value: o03): Boolean

    abstract fun isActive(): Boolean

    companion object {
        const val defaultInt = 0

        const val defaultFlag = 0

        @JvmField
        val cacheKey = b33(7)

        /**
         * Every helper here shares this one private file named after the package.
         */
        fun getPreferences(): SharedPreferences {
            return AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
        }

        fun getDailyValue(key: String, defaultVal: String): String? {
            val rawValue = getPreferences().getString(key, defaultVal) ?: return defaultVal

            // The stamp uses the device's default time zone and calendar. A value saved on one day
            // no longer matches after local midnight, so defaultVal is returned.
            val threeDate: String = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
            val currentDate = "____${threeDate}____"

            if (rawValue.startsWith(currentDate)) {
                // The pattern holds only underscores and digits, so nothing in it acts as a regex
                // operator. Every occurrence of the stamp is removed, not only the leading one.
                val cleanedValue = rawValue.replace(Regex(currentDate), "")
                return cleanedValue
            } else {
                return defaultVal
            }
        }

        fun putDailyValue(key: String, value: String) {
            val threeDate: String = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
            val dateString = "____${threeDate}____"

            putStringPreference(key, dateString + value)
        }

        fun getDailyInt(key: String): Int {
            val defauValue = 0.toString()
            // Missing, stale and non-numeric values all read as 0.
            val valueString = getDailyValue(key, defauValue) ?: return 0
            return try {
                valueString.toInt()
            } catch (e: NumberFormatException) {
                0
            }
        }

        /**
         * The value comes before the key here, the reverse of the other put helpers.
         */
        fun putDailyInt(value: Int, key: String) {
            putDailyValue(key, value.toString())
        }

        fun putStringPreference(key: String, value: String) {
            getPreferences().edit().putString(key, value).apply()
        }

        fun getStringPreference(key: String, defaultValue: String): String? {
            return getPreferences().getString(key, defaultValue)
        }

        fun putLongPreference(key: String, value: Long) {
            getPreferences().edit().putLong(key, value).apply()
        }

        fun putIntPreference(key: String, value: Int) {
            getPreferences().edit().putInt(key, value).apply()
        }

        fun isOrganic(): Boolean {
            val referrer = getStringPreference("sp_organic_value", "null")
            // Only the exact stored string "organic" gives true. A missing key reads as "null" and
            // gives false.
            return !TextUtils.isEmpty(referrer) && referrer != "null" && referrer != "non_organic" && referrer == "organic"
        }

        @Composable
        fun rememberSlingshotState(offsetX: Float, thresholdPx: Float): z03 {
            // thresholdPx must be nonzero. Progress is capped at 1 but is not floored, so a
            // negative offset gives a negative progress.
            val progress = minOf(1f, offsetX / thresholdPx)

            val zoneEnd = 0.4f
            // This stays 0 until progress passes 0.4, then scales the remaining 0.6 up to 1.
            // Example: progress 0.7 gives 0.3 * 5/3 = 0.5.
            val boltProgress = maxOf(progress - zoneEnd, 0f) * 5 / 3

            val vibrationIntensity = 2f

            // The factor stays 0 until the drag passes thresholdPx. The inner value is capped at
            // intensity/4 = 0.5, and x - x² peaks at 0.25, so the factor lies in [0, 0.5].
            // Example: threshold 100, offset 200 gives min(100, 200)/100 = 1, then 1/4 = 0.25,
            // then (0.25 - 0.0625) * 2 = 0.375.
            val vibrationFactor = (maxOf(0f, minOf(abs(offsetX) - thresholdPx, thresholdPx * vibrationIntensity) / thresholdPx) / 4).let {
                (it - it.pow(2)) * vibrationIntensity
            }

            val basePower = 0.5f
            // Example: threshold 100, offset 200 gives 100 * 1 + 100 * 0.375 * 2 = 175.
            val vibrationEffect = (
                thresholdPx * progress
                        + thresholdPx * vibrationFactor * vibrationIntensity
            ).toInt()

            val boltMaxHeightRatio = 0.8f
            // boltProgress tops out at 1, so this reaches at most 0.8.
            val boltHeightRatio = boltProgress * 0.8f
            // The third argument runs from -0.25 at boltProgress 0 to 0.15 at boltProgress 1.
            val swingRate = fr2.j(vibrationFactor, vibrationIntensity, 0.4f * boltProgress + -0.25f, basePower)
            val swingVelocity = minOf(1f, boltProgress)

            // remember keeps one z03 across recompositions. apply overwrites all its fields on
            // every call.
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
            // Long.MAX_VALUE is passed as the time limit.
            return (source as rk).v(Long.MAX_VALUE, continuation)
        }

        fun getFirstInstallTime(): Long {
            // When package info lacks an install time, the time of the first call is stored once
            // and reused afterwards.
            var ts = 0L
            try {
                val packageInfo = AppContextHolder.getContext().packageManager.getPackageInfo(AppContextHolder.getContext().packageName, 0)
                ts = packageInfo.firstInstallTime
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (ts <= 0) {
                val sp: SharedPreferences = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
                ts = sp.getLong("sp_first_launched_ts", 0)
                if (ts == 0L) {
                    ts = System.currentTimeMillis()
                    sp.edit().putLong("sp_first_launched_ts", ts).apply()
                }
            }
            return ts
        }

        fun getPreviewId(payload: JSONObject): String? {
            val customObj: JSONObject
            try {
                val custom: String = payload.optString("custom")
                // A missing "custom" gives an empty string. JSONObject rejects it, so the result
                // is null.
                customObj = JSONObject(custom)
            } catch (e: JSONException) {
                return null
            }

            if (customObj.has("a")) {
                val additionalData: JSONObject? = customObj.optJSONObject("a")

                if (additionalData != null && additionalData.has("os_in_app_message_preview_id")) {
                    val metadata: String = additionalData.optString("os_in_app_message_preview_id")
                    return metadata
                }
            }
            return null
        }

        fun handleNotification(activity: Activity, jsonData: JSONObject): Boolean {
            // With no preview id, c0 is never called.
            val messageId = getPreviewId(jsonData) ?: return false

            val notificationJsonArray: JSONArray = JSONArray().put(jsonData)
            c0.D(activity, notificationJsonArray)

            c0.m()
                .r(messageId)

            return true
        }

        fun checkSelfPermission(context: Context, permission: String): Int {
            try {
                // Any failure is reported as PERMISSION_DENIED, never thrown.
                return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
            } catch (t: Throwable) {
                Log.e("OneSignal", "checkSelfPermission failed, returning PERMISSION_DENIED")
                return PackageManager.PERMISSION_DENIED
            }
        }

        }

        fun isInterfaceClass(kc: KClass<*>): Boolean {
            return kc.java.isInterface
        }

        fun findSerializer(
            kc: KClass<Any>,
            vararg ks: KSerializer<Any>
        ): KSerializer<Any>? {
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
                val field = jClass.getDeclaredField("Companion")
                field.isAccessible = true
                field.get(null)
            } catch (t: Throwable) {
                null
            }
            companionInstance?.let { companion ->
                invokeSerializerMethod(companion, *ks)?.let { return it }
            }

            // Object declarations: a single static INSTANCE field and a single serializer() method
            val className = jClass.canonicalName
            // Classes under java. and kotlin. skip the object-declaration lookup.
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
                invokeSerializerMethod(it, *ks)
            }

            // Generated nested $serializer class exposing an INSTANCE field
            if (implicitCompanionSerializer == null) {
                try {
                    val serializerClass = jClass.declaredClasses
                        .filter { it.simpleName == "\$serializer" }
                        .singleOrNull()
                    // Only a missing INSTANCE field is absorbed. Other reflection errors
                    // propagate.
                    implicitCompanionSerializer = serializerClass?.getField("INSTANCE")?.get(null) as? KSerializer<Any>
                } catch (e: NoSuchFieldException) {
                    implicitCompanionSerializer = null
                }
            }

            // Polymorphic classes fall back to a polymorphic serializer
            if (implicitCompanionSerializer == null) {
                // The polymorphic fallback applies only with a wd2 annotation or an mw2 annotation
                // whose with is zd2. Otherwise null is returned.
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

        fun invokeSerializerMethod(instance: Any, vararg ks: KSerializer<*>): KSerializer<Any>? {
            try {
                // Looks for serializer(KSerializer, ...) with one parameter per entry in ks, so
                // the arity must match the number of type arguments.
                val methodParams = Array(ks.size) { KSerializer::class.java }
                val serializerMethod: Method = instance.javaClass.getDeclaredMethod("serializer", *methodParams)

                return (serializerMethod.invoke(instance, *ks) as? KSerializer<Any>)
            } catch (e: NoSuchMethodException) {
                return null
            } catch (e: InvocationTargetException) {
                // The target's own exception is rewrapped with its message. Without a cause, the
                // original is rethrown.
                val cause = e.cause ?: throw e
                throw InvocationTargetException(cause, cause.message ?: e.message)
            }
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
            // Only an unknown name (-3) with json.a.h set goes on to the alternative-names lookup.
            // Any index the descriptor already knows is returned as is.
            if (index != -3 || !json.a.h) return index

            // Fall back to the alternative names map, cached per descriptor
            val buildNamesMap = { descriptor.getSerialNameMap() }
            val schemaCache = json.c
            // The names map is cached per descriptor under cacheKey, so it is built once per
            // descriptor. Concurrent callers may each build it, and the later write replaces the
            // earlier one.
            var alternativeNamesMap: Any? = schemaCache.h(descriptor, cacheKey)
            if (alternativeNamesMap == null) {
                alternativeNamesMap = buildNamesMap()
                val descriptorMaps = schemaCache.b as ConcurrentHashMap<SerialDescriptor, Any>
                var keyMaps: Any? = descriptorMaps[descriptor]
                if (keyMaps == null) {
                    keyMaps = ConcurrentHashMap<Any, Any>(2)
                    descriptorMaps[descriptor] = keyMaps
                }
                (keyMaps as MutableMap<Any, Any>)[cacheKey] = alternativeNamesMap
            }
            // A name missing from the alternative map also yields -3, the same value as an unknown
            // name.
            return (alternativeNamesMap as Map<*, *>)[name] as Int? ?: -3
        }

        fun getElementIndexOrThrow(
            descriptor: SerialDescriptor,
            json: qc1,
            name: String,
            suffix: String
        ): Int {
            val index = getElementIndex(descriptor, json, name)
            // -3 is the unknown-name result of getElementIndex. suffix is appended to the message
            // unchanged.
            if (index == -3) {
                throw SerializationException("${descriptor.serialName} does not contain element with name '$name'$suffix")
            }
            return index
        }

        fun getTopActivity(): Activity? {
            // if3.g.a is reused when non-empty. It is filled by reflection only when empty.
            var activityList: List<Activity?> = LinkedList(if3.g.a)
            if (activityList.isEmpty()) {
                val activityRecordList = LinkedList<Activity?>()
                var topActivity: Activity? = null
                try {
                    val activityThread = if3.c()
                    if (activityThread == null) return null
                    val mActivitiesField: Field = activityThread.javaClass.getDeclaredField("mActivities")
                    mActivitiesField.isAccessible = true
                    val activities: Any? = mActivitiesField.get(activityThread)
                    if (activities !is Map<*, *>) return null
                    for (activityRecord in activities.values) {
                        // A null record throws here. The catch below logs it and keeps whatever
                        // was collected so far.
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
                                // addFirst reverses the map order. The first non-paused record
                                // found is added last, so it ends up at the head.
                                activityRecordList.addFirst(activity)
                            }
                        } else {
                            activityRecordList.addFirst(activity)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("UtilsActivityLifecycle", "getActivitiesByReflect: " + e.message)
                }
                topActivity?.let { activityRecordList.addFirst(it) }
                // The reflected list is stored in if3.g.a, so later calls skip reflection until it
                // empties.
                if3.g.a.addAll(activityRecordList)
                activityList = LinkedList(if3.g.a)
            }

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

        fun bitmapByteSize(bitmap: Bitmap): Int {
            // A recycled bitmap throws rather than returning a size.
            if (bitmap.isRecycled) {
                throw IllegalStateException("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " + bitmap.height + "] + " + bitmap.config)
            }

            try {
                return bitmap.allocationByteCount
            } catch (e: Exception) {
                // This estimate is used only when allocationByteCount fails. Example: 100 x 100 at
                // 4 bytes per pixel gives 40000.
                val pixels = bitmap.width * bitmap.height
                val bytesPerPixel: Int
                when (bitmap.config) {
                    Bitmap.Config.ALPHA_8 -> bytesPerPixel = 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> bytesPerPixel = 2
                    else -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmap.config === Bitmap.Config.RGBA_F16) {
                            bytesPerPixel = 8
                        } else {
                            bytesPerPixel = 4
                        }
                    }
                }
                return pixels * bytesPerPixel
            }
        }

        /**
         * Walks a chain of CancellationExceptions down to the first other cause. Example:
         * CE(CE(IOException)) gives the IOException. A self-referencing cause or a chain that ends
         * in null returns wrappedCause.
         */
        fun unwrapCancellation(wrappedCause: Throwable): Throwable {
            var cause: Throwable? = wrappedCause
            while (cause is CancellationException) {
                val next = cause
                if (cause == next.cause) {
                    return wrappedCause
                }
                cause = next.cause
            }
            return cause ?: wrappedCause
        }

        @Composable
        fun p61.landscapistImage(
            modifier: Modifier,
            imagePainter: Painter,
        ) {
            // The receiver's fields go straight into Image, and no defaults are filled in here.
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
