package unnamed

/** A time in milliseconds kept by reference, shared between the code that reads and updates it. */
class FreeTimeRef {
    @JvmField
    var time: Long = 0L
}
