package unnamed

/** A list item that names its own view type. */
interface MultiItemEntity {
    fun getItemType(): Int
}
