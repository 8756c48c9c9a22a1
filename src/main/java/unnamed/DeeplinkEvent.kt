package unnamed

/** A deep link arrived while the reader's main screen is open (it opens the linked book). */
class DeeplinkEvent
