package unnamed

/** A book was put on the shelf (posted on the event bus; the shelf lists reload). */
class BookEvent {
    @JvmField
    var bookId: String? = null
}
