/*
 * Collects unrelated helpers in one object: dp-to-pixel rounding, hex digit parsing, integer
 * system properties, argument checks, stderr logging, the stored language choice and a reflective
 * check that a named class is a GlideModule. Most methods stand alone. loadModuleClass passes its
 * reflective failures to throwInstantiationError. getLanguageIndex stores the device language in
 * preferences on its first call, so later calls read it back. The three public fields are mutable
 * by any caller, and no method here reads or writes them.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.text.TextUtils
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import com.teltavik.estory.free.reader.dreame.gp.us.R
import java.lang.reflect.InvocationTargetException

/**
 * App helpers; the library parts that stood merged here (kotlinx-serialization's JSON lexer, ktor's
 * channel copy, saved call and engine timeout, OneSignal's influence type) are in
 * AppUtils2LibraryParts (left out).
 */
object AppUtils2 {
    val sharedLock = AdManager(17)

    var initialized = false

    var defaultConfig: AppConfig? = null

    /**
     * Keeps only the file and line of the exception's top frame, under the class "_COROUTINE."
     * plus the name and the method "_". An empty stack trace makes index 0 throw
     * ArrayIndexOutOfBoundsException.
     */
    fun createStackTraceElement(coroutineName: String, exception: Exception): StackTraceElement {
        val originalElement = exception.stackTrace[0]
        return StackTraceElement(
            "_COROUTINE." + coroutineName,
            "_",
            originalElement.getFileName(),
            originalElement.getLineNumber()
        )
    }

    /**
     * Accepts both cases and returns 0 to 15, e.g. 'b' gives 1 + 10 = 11 and 'F' gives 15; any
     * other character throws.
     */
    fun hexDigitValue(hexDigit: Char): Int {
        if (hexDigit in '0'..'9') {
            return hexDigit - '0'
        }
        if (hexDigit in 'a'..'f') {
            return hexDigit - 'a' + 10
        }
        if (hexDigit in 'A'..'F') {
            return hexDigit - 'A' + 10
        }
        throw IllegalArgumentException("Unexpected hex digit: $hexDigit")
    }

    /**
     * Stops at the first char that has code 128 or above or is a letter, so "12-34" and "" give
     * false while "12a" gives true.
     */
    fun containsLetterOrNonAscii(text: String): Boolean {
        for (char in text) {
            if (char.code >= 128 || char.isLetter()) {
                return true
            }
        }
        return false
    }

    fun hasBroadcastReceiver(context: Context, intent: Intent): Boolean {
        val pm = context.packageManager

        val resolveInfos = pm.queryBroadcastReceivers(intent, 0)

        return !resolveInfos.isNullOrEmpty()
    }

    fun getDefaultInstance(): PlaybackFlows {
        return PlaybackFlows.instance.value
    }

    /**
     * Adding 0.5 before toInt rounds to nearest for non-negative results, e.g. 10 dp at density
     * 2.75 is 27.5 + 0.5 = 28.
     */
    fun dpToPx(context: Context, dp: Double): Int {
        val density = context.getResources().getDisplayMetrics().density
        return (0.5 + dp * density).toInt()
    }

    fun dpToPxSystem(dp: Float): Int {
        val system = Resources.getSystem()
        return (0.5f + dp * system.displayMetrics.density).toInt()
    }

    fun equalsNullable(a: Any?, b: Any?): Boolean {
        // Checking identity first makes two nulls equal; otherwise a non-null a decides through
        // equals, and a null a with a non-null b gives false.
        return a === b || (a != null && a.equals(b))
    }

    fun getIntProperty(defaultValue: Int, propertyName: String): Int {
        var propertyValue: String?

        try {
            propertyValue = System.getProperty("io.ktor.utils.io." + propertyName)
        } catch (_: SecurityException) {
            propertyValue = null
        }

        // A SecurityException, an unset property or a non-integer value all yield defaultValue,
        // e.g. "abc" gives the default and "64" gives 64.
        val parsedValue = propertyValue?.toIntOrNull()
        return parsedValue ?: defaultValue
    }

    fun getLanguageIndex(context: Context): Int {
        val languageList: List<String>
        // On first use the preference is empty, so the device's primary locale language is stored
        // before it is read.
        if (TextUtils.isEmpty(AppUtils5.getStringPreference("locale_language", ""))) {
            AppUtils5.putStringPreference(
                "locale_language",
                context.resources.configuration.locales[0].getLanguage()
            )
        }
        val languageValue: String? = AppUtils5.getStringPreference(
            "locale_language",
            DramaApplication.instance.getResources().getStringArray(R.array.language_name)[0]
        )
        languageList =
            context.getResources().getStringArray(R.array.languages_key)
                .toList()
        // indexOf gives -1 for a language missing from languages_key, and max clamps that to 0,
        // the first entry.
        return Math.max(languageList.indexOf(languageValue), 0)
    }

    fun getTotalChapters(item: DramaInfoItem): Int {
        // A zero min_chapter_index gives chapters - 1, e.g. 10 becomes 9; any other value returns
        // chapters unchanged.
        return if (item.min_chapter_index == 0)
            item.chapters - 1
        else
            item.chapters
    }

    fun isSameMedia(item: PlayMediaItem, other: PlayMediaItem): Boolean {
        return item.drama_id == other.drama_id &&
                item.play_url == other.play_url &&
                item.chapter_id == other.chapter_id &&
                item.sublist == other.sublist
    }

    /**
     * Only checks the class: a missing class throws IllegalArgumentException, while a failed
     * no-arg construction or a non-GlideModule instance throws RuntimeException.
     */
    fun loadModuleClass(clazzName: String) {
        val wavePlayer: Class<*>
        try {
            wavePlayer = Class.forName(clazzName)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }
        val glideModule: Any
        try {
            glideModule = wavePlayer.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            // throwInstantiationError returns Nothing, so the compiler treats glideModule as
            // assigned after the try.
            throwInstantiationError(wavePlayer, e)
        } catch (e: IllegalAccessException) {
            throwInstantiationError(wavePlayer, e)
        } catch (e: NoSuchMethodException) {
            throwInstantiationError(wavePlayer, e)
        } catch (e: InvocationTargetException) {
            throwInstantiationError(wavePlayer, e)
        }
        if (glideModule !is com.bumptech.glide.module.GlideModule) {
            throw RuntimeException("Expected instanceof GlideModule, but found: " + glideModule)
        }
    }

    fun logSlf4jWarning(msg: String) {
        System.err.println("SLF4J: " + msg)
    }

    fun reportException(msg: String, e: Throwable) {
        System.err.println(msg)
        System.err.println("Reported exception:")
        e.printStackTrace()
    }

    fun requireNotNull(value: Any?, message: String) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError; any other throwable returns
     * normally for the caller to handle.
     */
    fun rethrowFatal(throwable: Throwable) {
        if (throwable is VirtualMachineError) {
            throw throwable
        } else if (throwable is ThreadDeath) {
            throw throwable
        } else if (throwable is LinkageError) {
            throw throwable
        }
    }

    fun throwInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
        throw RuntimeException(
            "Unable to instantiate GlideModule implementation for $clazz",
            e
        )
    }

    fun requirePositive(value: Int, lazyMessage: String) {
        // With value 0 and name "size" the message reads "size > 0 required but it was 0", and it
        // is built only on failure.
        require(value > 0) { "$lazyMessage > 0 required but it was $value" }
    }

    fun requirePositiveLong(value: Long, varname: String) = require(value > 0x0) { "${varname} > 0 required but it was $value" }
    
}
