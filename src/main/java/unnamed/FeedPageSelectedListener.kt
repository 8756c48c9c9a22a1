package unnamed

/** Told which feed page came to rest: its index and the direction (1 down, -1 up, 0 the same page). */
interface FeedPageSelectedListener {
    fun onPageSelected(index: Int, direction: Int)
}
