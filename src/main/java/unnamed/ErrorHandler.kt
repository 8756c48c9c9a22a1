package unnamed

/** Told when the reader's content changes (PageView.contentChangeListener). */
interface ErrorHandler
