/*
 * Maps one task's JSON fields onto properties through Gson SerializedName keys; taskConfigList
 * feeds starMobiTaskConfigList, the one key that differs from its property name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only taskSequence is non-nullable; tipsShow sits in the class body, so equals, hashCode,
 * toString and copy ignore it.
 */
data class StarMobiTaskDetail(
    @SerializedName("taskBonus")
    var taskBonus: Int?,
    @SerializedName("taskCompleteCount")
    var taskCompleteCount: Int?,
    @SerializedName("taskConfigList")
    var starMobiTaskConfigList: List<Any>?,
    @SerializedName("taskCount")
    var taskCount: Int?,
    @SerializedName("taskDetail")
    var taskDetail: String?,
    @SerializedName("taskId")
    var taskId: String?,
    @SerializedName("taskOpenUrl")
    var taskOpenUrl: String?,
    @SerializedName("taskSequence")
    var taskSequence: Int,
    @SerializedName("taskType")
    var taskType: Int?) {

    // Always reads as true; the setter only updates the stored value.
    var tipsShow: Boolean = true
        get() = true
}
