/*
 * Holds one entry of a drama ranking as parsed by Gson, with each property filled from the
 * snake_case JSON key in its SerializedName annotation. Besides drama-level data such as cover,
 * title, chapter count, completion value, tags, favourite count and trending value, it carries one
 * chapter's id, index, play URL and first frame.
 */
package unnamed

import com.zenvovia.happy.look.net.entity.SubTag
import com.google.gson.annotations.SerializedName

data class DramaRankItem(
    @SerializedName("drama_intid") val dramaIntId: String,
    @SerializedName("drama_id") val dramaId: String,
    @SerializedName("drama_cover") val dramaCover: String,
    @SerializedName("drama_title") val dramaTitle: String,
    @SerializedName("chapters") val chapters: Int,
    @SerializedName("description") val description: String,
    @SerializedName("is_completed") val isCompleted: Int,
    @SerializedName("sub_tags") val subTags: List<SubTag>,
    @SerializedName("unlock_type") val unlockType: String,
    @SerializedName("fav_count") val favCount: Int,
    @SerializedName("chapter_id") val chapterId: String,
    @SerializedName("chapter_index") val chapterIndex: Int,
    @SerializedName("play_url") val playUrl: String,
    @SerializedName("first_frame") val firstFrame: String,
    @SerializedName("trending") val trending: Int
) {
    /**
     * Replaces the generated data-class toString so output is labelled RankInfoBean; the field
     * list is written by hand and must be updated when properties change.
     */
    override fun toString(): String =
        "RankInfoBean(dramaIntId=$dramaIntId, dramaId=$dramaId, dramaCover=$dramaCover, dramaTitle=$dramaTitle, " +
            "chapters=$chapters, description=$description, isCompleted=$isCompleted, subTags=$subTags, " +
            "unlockType=$unlockType, favCount=$favCount, chapterId=$chapterId, chapterIndex=$chapterIndex, " +
            "playUrl=$playUrl, firstFrame=$firstFrame, trending=$trending)"
}
