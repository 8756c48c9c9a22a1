package unnamed

/** A new-notice dot to show or clear on the Mine tab. */
class DotEvent
