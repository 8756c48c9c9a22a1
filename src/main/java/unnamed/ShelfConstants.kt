package unnamed

/** The shelf's answer code for a book that was added (the book API's success code). */
object ShelfConstants {
    @JvmField
    var code = 0
}
