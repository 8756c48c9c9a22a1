package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.R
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
