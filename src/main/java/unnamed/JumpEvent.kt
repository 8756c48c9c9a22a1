package unnamed

/** A request to jump to another screen (the reader's main screen listens for it). */
class JumpEvent
