/*
 * Gson model for a task refresh response, with each JSON key matching its property name. Every
 * field is nullable except taskType.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TaskRefreshResp(
    @SerializedName("taskBonus")
    var taskBonus: Int?,
    @SerializedName("taskCompleteCount")
    var taskCompleteCount: Int?,
    @SerializedName("taskCount")
    var taskCount: Int?,
    @SerializedName("taskDetail")
    var taskDetail: String?,
    @SerializedName("taskId")
    var taskId: String?,
    @SerializedName("taskOpenUrl")
    var taskOpenUrl: String?,
    @SerializedName("taskSequence")
    var taskSequence: Int?,
    @SerializedName("taskType")
    var taskType: Int
) {
    /**
     * The printed label StarMobiTaskRefreshResp differs from the class name, so logs show that
     * label.
     */
    override fun toString(): String =
        "StarMobiTaskRefreshResp(taskBonus=$taskBonus, taskCompleteCount=$taskCompleteCount, taskCount=$taskCount, taskDetail=$taskDetail, taskId=$taskId, taskOpenUrl=$taskOpenUrl, taskSequence=$taskSequence, taskType=$taskType)"
}
