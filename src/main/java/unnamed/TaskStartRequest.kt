/*
 * Gson model that writes starMobiTaskId and taskType under the keys task_id and task_type.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TaskStartRequest(
    @SerializedName("task_id")
    val starMobiTaskId: String,

    @SerializedName("task_type")
    val taskType: String
) {
    override fun toString(): String =
        "TaskStartReq(starMobiTaskId=$starMobiTaskId, taskType=$taskType)"
}
