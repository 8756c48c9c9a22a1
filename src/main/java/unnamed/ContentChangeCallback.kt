package unnamed

/**
 * The reader's content-change listener: it carries the reader screen (wrapped), whose chapter index
 * and chapter list follow each chapter laid out (ChapterPager.applyPages).
 */
class ContentChangeCallback(val wrapped: Any?, val kind: Int) : ErrorHandler
