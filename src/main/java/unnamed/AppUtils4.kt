/*
 * Gathers app-wide helpers on one object: typed reads and writes on a single SharedPreferences
 * store named after the package, rank and hot-info label text for list items, compact count
 * formatting, and a few library-style checks and error builders. Every preference helper goes
 * through getPreferences, which asks AppContextHolder for a context on each call, so that holder
 * must be ready before any of them runs. buildHotInfoLabel and findCountLabel return a (tag type,
 * text) pair that callers read together. buildHotInfoLabel builds its text with buildRankLabel,
 * which uses isSpecialLanguage to decide whether the rank string goes after the text or before it.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import com.zenvovia.happy.look.net.entity.HotInfo
import com.zenvovia.happy.look.net.entity.Label
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.RiskManager
import java.text.DecimalFormat
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException

/**
 * The app's preference, label and count helpers, called as AppUtils4.x; the library parts that
 * stood merged here are in AppUtils4LibraryParts (left out).
 */
object AppUtils4 {

/**
 * A shared zero-length array, so callers that need an empty byte array can reuse one instance.
 */
val emptyBytes = ByteArray(0)

val ZERO_INT = 0

val ZERO_LONG = 0

/**
 * The preference helpers here take their context from AppContextHolder, not from this field.
 */
@JvmField
var application: Application? = null

@JvmStatic
fun saveInt(key: String, value: Int) {
    // apply() updates the in-memory values at once and writes to disk in the background, so a read
    // right after sees the new value.
    getPreferences().edit().putInt(key, value).apply()
}

@JvmStatic
fun saveLong(key: String, value: Long) {
    getPreferences().edit().putLong(key, value).apply()
}

@JvmStatic
fun saveString(key: String, value: String?) {
    // A null value removes the key, as putString with null does in SharedPreferences.
    getPreferences().edit().putString(key, value).apply()
}

@JvmStatic
fun markOrganic(organic: Boolean) {
    // Keeps RiskManager's flag and the stored "sp_organic_value" string in step; after any call
    // the string is either "organic" or "non_organic".
    if (organic) {
        RiskManager.get().setRiskOrganic(true)
        saveString("sp_organic_value", "organic")
    } else {
        RiskManager.get().setRiskOrganic(false)
        saveString("sp_organic_value", "non_organic")
    }
}

/**
 * Returns Nothing because it always throws SerializationException, so callers can use it as the
 * value of a when branch. A null discriminator means the input carried no class discriminator;
 * otherwise the message names the unknown subclass and the registration it needs.
 */
fun throwPolymorphicError(discriminator: String?, baseClass: KClass<*>): Nothing {
    val polymorphicSuffix = "in the polymorphic scope of '${baseClass.simpleName}'"
    val message = if (discriminator == null) {
        "Class discriminator was missing and no default serializers were registered $polymorphicSuffix."
    } else {
        "Serializer for subclass '$discriminator' is not found $polymorphicSuffix.\n" +
            "Check if class with serial name '$discriminator' exists and serializer is registered in a corresponding SerializersModule.\n" +
            "To be registered automatically, class '$discriminator' has to be '@Serializable', and the base class '${baseClass.simpleName}' has to be sealed and '@Serializable'."
    }
    throw SerializationException(message)
}

fun randomRangeEmptyMessage(from: Number, until: Number): String {
    return "Random range is empty: [$from, $until)."
}

/**
 * Compares the current language code with six exact codes, so "zh-TW" must match with its region
 * and plain "zh" is not special. For these languages buildRankLabel joins the rank string directly
 * after the text, with no space.
 */
fun isSpecialLanguage(): Boolean {
    return "ja" == AppConfig.getLanguageCode() || "ko" == AppConfig.getLanguageCode() || "ru" == AppConfig.getLanguageCode() || "ar" == AppConfig.getLanguageCode()
        || "zh-TW" == AppConfig.getLanguageCode() || "tr" == AppConfig.getLanguageCode()
}

fun checkSizeAndStep(size: Int, step: Int) {
    // Passes only when both values are positive. The message leaves out step when it equals size:
    // size 0 with step 0 gives "size 0 must be greater than zero.", while size 2 with step 0 names
    // both values.
    require(size > 0 && step > 0) { if (size != step) "Both size $size and step $step must be greater than zero." else "size $size must be greater than zero." }
}

@Composable
fun Painter.applyImagePlugins(imagePlugins: List<*>, imageBitmap: ImageBitmap) {
    // No plugin here is a painter plugin, so the filtered list stays empty.
    val painterPlugins = imagePlugins.filter { false }
    for (plugin in painterPlugins) {
        plugin!!
        throw ClassCastException()
    }
}

@JvmStatic
fun getBoolean2(key: String, defaultValue: Boolean): Boolean {
    // Returns defaultValue when the key is absent; SharedPreferences throws ClassCastException if
    // the key holds a value of another type.
    return getPreferences().getBoolean(key, defaultValue)
}

/**
 * Returns "" when text is null or empty, and for any rank outside 1..10, including null; callers
 * treat "" as no label. Otherwise the rank resource comes before the text with a space, or for the
 * special languages right after it with no space. For example, rank 2 with text "Drama" gives the
 * rank_num_2 string, a space, then "Drama".
 */
fun buildRankLabel(rank: Int?, text: String?): String {
    val textEmpty = text.isNullOrEmpty()
    if (textEmpty) {
        return ""
    }

    return when (rank) {
        1 -> {
            if (isSpecialLanguage()) {
                "$text${AppContextHolder.getContext().getString(R.string.rank_num_1)}"
            } else {
                "${AppContextHolder.getContext().getString(R.string.rank_num_1)} $text"
            }
        }

        2 -> {
            if (isSpecialLanguage()) {
                "$text${AppContextHolder.getContext().getString(R.string.rank_num_2)}"
            } else {
                "${AppContextHolder.getContext().getString(R.string.rank_num_2)} $text"
            }
        }

        3 -> {
            if (isSpecialLanguage()) {
                "$text${AppContextHolder.getContext().getString(R.string.rank_num_3)}"
            } else {
                "${AppContextHolder.getContext().getString(R.string.rank_num_3)} $text"
            }
        }

        4 -> {
            if (isSpecialLanguage()) {
                "$text${AppContextHolder.getContext().getString(R.string.rank_num_4)}"
            } else {
                "${AppContextHolder.getContext().getString(R.string.rank_num_4)} $text"
            }
        }

        5 -> {
            if (isSpecialLanguage()) {
                "$text${AppContextHolder.getContext().getString(R.string.rank_num_5)}"
            } else {
                "${AppContextHolder.getContext().getString(R.string.rank_num_5)} $text"
            }
        }

        6 -> {
            if (isSpecialLanguage()) {
                "$text${AppContextHolder.getContext().getString(R.string.rank_num_6)}"
            } else {
                "${AppContextHolder.getContext().getString(R.string.rank_num_6)} $text"
            }
        }

        7 -> {
            if (isSpecialLanguage()) {
                "$text${AppContextHolder.getContext().getString(R.string.rank_num_7)}"
            } else {
                "${AppContextHolder.getContext().getString(R.string.rank_num_7)} $text"
            }
        }

        8 -> {
            if (isSpecialLanguage()) {
                "$text${AppContextHolder.getContext().getString(R.string.rank_num_8)}"
            } else {
                "${AppContextHolder.getContext().getString(R.string.rank_num_8)} $text"
            }
        }

        9 -> {
            if (isSpecialLanguage()) {
                "$text${AppContextHolder.getContext().getString(R.string.rank_num_9)}"
            } else {
                "${AppContextHolder.getContext().getString(R.string.rank_num_9)} $text"
            }
        }

        10 -> {
            if (isSpecialLanguage()) {
                "$text${AppContextHolder.getContext().getString(R.string.rank_num_10)}"
            } else {
                "${AppContextHolder.getContext().getString(R.string.rank_num_10)} $text"
            }
        }

        else -> ""
    }
}

@JvmStatic
fun getInt2(key: String, defaultValue: Int): Int {
    return getPreferences().getInt(key, defaultValue)
}

/**
 * Maps the info type to a tag type: "new" gives 2, "hot_search" 1, "year_best" 3, and "trend"
 * keeps 0. "hot_search" uses the top_search string as its text instead of the title. Null info, an
 * empty type, an unknown type, or an empty label (an empty title or a rank outside 1..10) all give
 * null.
 */
fun buildHotInfoLabel(info: HotInfo?): Pair<Int, String>? {
    info ?: return null
    if (info.type.isNullOrEmpty()) {
        return null
    }

    var tagType = 0
    val label = when (info.type) {
        "new" -> {
            tagType = 2
            buildRankLabel(info.value, info.title)
        }

        "hot_search" -> {
            tagType = 1
            buildRankLabel(info.value, AppContextHolder.getContext().getString(R.string.top_search))
        }

        "trend" -> {
            buildRankLabel(info.value, info.title)
        }

        "year_best" -> {
            tagType = 3
            buildRankLabel(info.value, info.title)
        }

        else -> ""
    }
    if (label.isEmpty()) {
        return null
    }

    return tagType to label
}

@JvmStatic
fun getLong2(defaultValue: Long, key: String): Long? {
    return getPreferences().getLong(key, defaultValue)
}

/**
 * Uses two decimals with K from 1000 to 999999 and M from 1000000 up. For example, 1500 gives
 * "1.50K", 2500000 gives "2.50M", and 999 or any negative count stays as plain digits.
 * DecimalFormat follows the default locale's decimal separator. A null count fails the range check
 * and then reaches count!!, which throws NullPointerException.
 */
fun formatCount(count: Int?): String {
    val format = DecimalFormat("0.00")
    return when {
        count in 1000..999999 -> {
            "${format.format(count!! / 1000.0)}K"
        }

        count!! >= 1000000 -> {
            "${format.format(count / 1000000.0)}M"
        }

        else -> {
            count.toString()
        }
    }
}

/**
 * Returns the first label whose type is "fav_total" (tag 1) or "play_total" (tag 2), with its
 * value formatted by formatCount. If toInt cannot convert a value, the empty catch swallows the
 * exception and the loop moves on to later labels.
 */
fun findCountLabel(list: List<Label>?): Pair<Int, String>? {
    if (list.isNullOrEmpty()) {
        return null
    }

    for (label in list) {
        try {
            if (label.type == "fav_total") {
                return 1 to formatCount(label.value.toInt())
            } else if (label.type == "play_total") {
                return 2 to formatCount(label.value.toInt())
            }
        } catch (e: Exception) {
        }
    }

    return null
}

/**
 * A zero divisor gives 0 instead of throwing. For example, floorMod(-1, 5) is 4.
 */
@JvmStatic
fun floorMod(x: Int, y: Int): Int {
    if (y == 0) {
        return 0
    }

    return x.mod(y)
}

/**
 * The first label with one of the three play types decides the icon, so list order matters;
 * "play_following" maps to the dubbed icon. With no match it returns null.
 */
fun getLabelIcon(list: List<Label>?): Int? {
    if (list.isNullOrEmpty()) {
        return null
    }

    list.forEach {
        if (it.type == "play_hot_v2") {
            return R.drawable.ic_label_hot_home
        } else if (it.type == "play_new") {
            return R.drawable.ic_label_new_home
        } else if (it.type == "play_following") {
            return R.drawable.ic_label_dubbed_home
        }
    }

    return null
}

/**
 * Opens the private preferences file named after the package on every call; Android caches
 * SharedPreferences per name, so repeated calls share one store.
 */
fun getPreferences(): SharedPreferences {
    val context = AppContextHolder.getContext()
    return context.getSharedPreferences(
        context.packageName,
        Context.MODE_PRIVATE
    )
}

@JvmStatic
fun getString2(key: String, defaultValue: String?): String? {
    return getPreferences().getString(key, defaultValue)
}

/**
 * Looks up android.os.Looper by reflection, so it returns false instead of throwing when the class
 * or method is missing, as on a plain JVM. On Android it is true when a main looper exists.
 */
fun hasMainLooper(): Boolean {
    return try {
        Class.forName("android.os.Looper")
            .getDeclaredMethod("getMainLooper")
            .invoke(null) != null
    } catch (ignore: ClassNotFoundException) {
        false
    } catch (ignore: NoSuchMethodException) {
        false
    } catch (ignore: IllegalAccessException) {
        false
    } catch (ignore: InvocationTargetException) {
        false
    }
}

@JvmStatic
fun saveBoolean(key: String, value: Boolean) {
    getPreferences().edit().putBoolean(key, value).apply()
}
}
