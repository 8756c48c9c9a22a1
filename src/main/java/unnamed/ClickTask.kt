package unnamed

/** Records one ad click (kind 2) of that impression in the click cache. */
class ClickTask(val kind: Int, private val cache: ClickCache, private val impressionId: String?) : Runnable {
    override fun run() {
        if (kind == 2) cache.recordClick(impressionId)
    }
}
