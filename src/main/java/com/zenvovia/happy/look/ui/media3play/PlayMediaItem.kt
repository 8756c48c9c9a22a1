package com.zenvovia.happy.look.ui.media3play

import com.zenvovia.happy.look.net.entity.SubListItem
import com.zenvovia.happy.look.net.entity.SubTag

/**
 * The episode a player is asked to play (feed, recommend and detail players): the drama, the
 * chapter and its url, subtitles; progress is the start position in milliseconds.
 */
data class PlayMediaItem(
    val drama_id: String,
    val drama_title: String,
    val drama_cover: String,
    val first_frame: String,
    val chapter_id: String,
    val chapter_name: String,
    val chapters: Int,
    val chapter_index: Int,
    val play_url: String,
    val sublist: List<SubListItem>? = null,
    val drama_intid: Int = 0,
    val drama_sub_tags: List<SubTag> = emptyList(),
    val chapter_desc: String = "",
    val min_chapter_index: Int = 1,
    var progress: Long = 0L,
    var preview_end_time: Long = 0L,
    var from: String = "",
    val chapter_duration: Int = 0
) {
    /** The same episode from the same url with the same subtitles: the player keeps it and seeks. */
    fun isSameMedia(other: PlayMediaItem): Boolean {
        return drama_id == other.drama_id &&
                play_url == other.play_url &&
                chapter_id == other.chapter_id &&
                sublist == other.sublist
    }
}
