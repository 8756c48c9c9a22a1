package unnamed

/** Posted on the event bus when the book detail's chapter row is tapped. */
class CoinIconAdEvent
