package unnamed

import com.zenvovia.happy.look.net.entity.SubListItem

/** One episode queued for pre-caching: its chapter id (the key), its play URL path and its subtitles. */
data class MediaSpec(val mediaKey: String, val mediaUrls: String?, val sublist: List<SubListItem>?)
