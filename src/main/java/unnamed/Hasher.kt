package unnamed

/** Tracks whether a pooled object has been given back, so a recycled one is not used again. */
class Hasher {
    @Volatile
    var isReleased = false

    fun throwIfRecycled() {
        check(!isReleased) { "Already released" }
    }
}
