package unnamed

/**
 * A request to open a book in the reader (MainViewModel.recordBookVisit): the book and the source
 * it came from (a deep-link channel; 3 never marks the install as deep-linked, 8 is the reader's
 * own reopen).
 */
data class BookJumpEvent(val bookId: String, val sourceType: Int)
