package unnamed

import com.zenvovia.happy.look.net.BaseIgnore

/** One independent task of /task/v2/independent/list (the same fields as TaskRefreshResp). */
data class TaskItem(
    var taskBonus: Int? = null,
    var taskCompleteCount: Int? = null,
    var taskCount: Int? = null,
    var taskDetail: String? = null,
    var taskId: String? = null,
    var taskOpenUrl: String? = null,
    var taskSequence: Int? = null,
    var taskType: Int = 0
) : BaseIgnore

/** Body of /task/v2/independent/list: which kind of tasks ("sm" for StarMobi). */
data class TaskListRequest(val task_type: String) : BaseIgnore
