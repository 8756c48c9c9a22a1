package unnamed

/** A screen that book requests report to: whether it is gone, and a request's start and end. */
interface TaskRunner {
    fun isUIFinish(): Boolean

    fun onRestRequestStart(message: String)

    fun onRestRequestComplete()
}
