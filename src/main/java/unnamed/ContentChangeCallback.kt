package unnamed

/**
 * The reader's content-change listener is CompositeHolder under another name (SReaderActivity builds it
 * with kind 13; ChapterPager.applyPages reads the reader screen it wraps).
 */
typealias ContentChangeCallback = CompositeHolder
