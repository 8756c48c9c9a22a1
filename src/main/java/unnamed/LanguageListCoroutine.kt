/*
 * Builds the language picker entries from three parallel string-array resources (names, keys,
 * cities). The entry whose key matches the currently chosen language tag is marked as selected.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

import com.zenvovia.happy.look.DramaApplication
import com.teltavik.estory.free.reader.dreame.gp.us.R

suspend fun languageList(): ArrayList<SelectableItem> {
    val languageList = ArrayList<SelectableItem>()
    val languageNames = DramaApplication.instance.getResources().getStringArray(R.array.language_name)
    val languagekeys = DramaApplication.instance.getResources().getStringArray(R.array.languages_key)
    val language_city = DramaApplication.instance.getResources().getStringArray(R.array.languages_city)

    val context: Context = DramaApplication.instance
    val languages_key = context.resources.getStringArray(R.array.languages_key)

    val languagesIndex = AppUtils2.getLanguageIndex(context)
    // A negative index from AppUtils2 falls back to the first entry of languages_city, so any
    // entry is selected only if that value equals one of the keys.
    val languageTag = if (languagesIndex >= 0) {
        languages_key[languagesIndex]
    } else {
        DramaApplication.instance.resources.getStringArray(R.array.languages_city)[0]
    }

    if (languageNames != null) {
        // The key and city arrays are read at the positions of the names, so each must be at least
        // as long as language_name or the loop throws.
        for (i in languageNames.indices) {
            val name = languageNames[i]
            val key = languagekeys[i]
            val city = language_city[i]
            if (TextUtils.equals(languageTag, key)) {
                languageList.add(SelectableItem(name, key, city, true))
            } else {
                languageList.add(SelectableItem(name, key, city, false))
            }
        }
    }
    return languageList
}
