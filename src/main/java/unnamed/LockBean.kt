package unnamed

/** A row of the lock table: whether an episode of a drama is locked. */
data class LockBean(val dramaId: String, val chapterId: String, val isLock: Boolean)
