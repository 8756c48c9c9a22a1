package unnamed

internal open class SuppressingExceptionHandler() : SuppressionHelper(0) {
    constructor(@Suppress("UNUSED_PARAMETER") value: Int) : this()

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = PlatformSdkVersion.sdkInt
        // Falls back to the base handling on SDK levels below 19
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressed(cause, exception)
        } else {
            // A null SDK level counts as 19 or higher, so the platform call is used.
            cause.addSuppressed(exception)
        }
    }
}
