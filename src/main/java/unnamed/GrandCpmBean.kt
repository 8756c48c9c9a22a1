package unnamed

/**
 * 大盘ecpm配置
 */
data class GrandCpmBean(
    var validityPeriod: Int = 0, // 有效期时间
    var grandCpm: Double = 0.0, // 大盘cpm
    var reportKey: String = ""
    )
