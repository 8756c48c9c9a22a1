package unnamed

/**
 * 刷新事件，携带标签 [tag]。
 */
data class RefreshEvent(
    val tag: String
) : AppUtil() {
    /**
     * Prints "Refresh(tag=…)" instead of the data-class default name.
     */
    override fun toString(): String = "Refresh(tag=$tag)"
}
