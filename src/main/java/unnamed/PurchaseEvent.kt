package unnamed

/** A purchase finished (the reader's main screen listens for it). */
class PurchaseEvent
