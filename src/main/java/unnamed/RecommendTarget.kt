package unnamed

/** A pool's factory: makes a new object when the pool has none to hand out (MultiTypeFactory). */
interface RecommendTarget {
    fun create(): Any
}
