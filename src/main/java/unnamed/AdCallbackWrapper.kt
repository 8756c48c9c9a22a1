package unnamed

/**
 * A provider's wrapper as the TradPlus listeners reach it (AdWrapper is the one the app uses):
 * its load and show events, and the listener that AdManager installs before a show, active while
 * one is installed.
 */
interface AdCallbackWrapper : AdLoadListener2 {
    val listener: AdWrapperListener?

    fun isActive(): Boolean = listener != null
}
