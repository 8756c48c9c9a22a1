package unnamed

// 查询结果数据类
data class PlayCountResult(
    val drama_id: String,
    val play_date: String,
    val play_count: Int
)
