package unnamed

open class SuppressionHelper() {

    /**
     * The marker is ignored. This builds the same object as the no-argument constructor.
     */
    constructor(marker: Int) : this()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Reflective call, skipped where the platform lacks the method
        SuppressedMethods.addSuppressed?.invoke(cause, exception)
    }
}
