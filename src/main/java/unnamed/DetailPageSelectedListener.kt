package unnamed

/** Told which detail page came to rest: its index and the direction (1 down, -1 up, 0 the same page). */
fun interface DetailPageSelectedListener {
    fun onPageSelected(index: Int, direction: Int)
}
