package unnamed

/** The value a search step works with: the reader's search screen, or a fixed number. */
class PageListenerBase(val value: Any?)
