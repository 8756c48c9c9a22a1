package unnamed

/** A value the unlock callbacks can change after the caller has read it (the detail screen's can-play flag). */
class ValueRef(var value: Any?)
