package unnamed

/** A pooled object that hands out its state checker (MessageDigestSink). */
interface HasherProvider {
    fun getHasher(): Hasher
}
