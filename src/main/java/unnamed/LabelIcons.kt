package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.net.entity.HotInfo
import com.zenvovia.happy.look.net.entity.Label

/** The corner icon a cover shows for its labels, null for none. */
fun getLabelIcon(list: List<Label>?): Int? {
    if (list.isNullOrEmpty()) {
        return null
    }

    // The first matching label in list order decides the icon.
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

fun isSpecialLanguage(): Boolean {
    // Languages listed here put the rank string after the title with no space in buildRankLabel.
    return "ja" == AppConfig.getLanguageCode() || "ko" == AppConfig.getLanguageCode() || "ru" == AppConfig.getLanguageCode() || "ar" == AppConfig.getLanguageCode()
        || "zh-TW" == AppConfig.getLanguageCode() || "tr" == AppConfig.getLanguageCode()
}

/**
 * Only ranks 1 to 10 give a label. A null or empty text, or any other rank, gives "". Special
 * languages give text then rank string, and others give rank string, a space, then text.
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

/**
 * Tag types are 2 for new, 1 for hot_search, 3 for year_best and 0 for trend. hot_search shows the
 * localized top-search string instead of the title. Returns null for an unknown type or an empty
 * label.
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

fun findCountLabel(list: List<Label>?): Pair<Int, String>? {
    if (list.isNullOrEmpty()) {
        return null
    }

    // The first fav_total (type 1) or play_total (type 2) label in list order wins. A value that
    // fails to parse is skipped and the scan goes on.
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
