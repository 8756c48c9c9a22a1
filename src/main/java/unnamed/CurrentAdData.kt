package unnamed

/**
 * 记录
 */
data class CurrentAdData(
    val adUnitName: String?,
    val adUnitId: String?,
    val type: String?,
    val sdkName: String?,
    val mSdkName: String?,
    val mPid: String?,
    val mDoubleEcpm: Double?,
    val mEcpm: String?,
    val adPlacement: String
)
