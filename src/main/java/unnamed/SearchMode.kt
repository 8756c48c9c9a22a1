package unnamed

/**
 * What the search screen's list shows: the trending lists (an empty box, or the dramas offered when
 * a keyword found nothing), suggestions while typing, or a keyword's results. SearchItemClickListener
 * reads the ordinal: 1 is a suggestion, 2 a result.
 */
enum class SearchMode {
    TRENDING,
    SUGGEST,
    RESULT,
}
