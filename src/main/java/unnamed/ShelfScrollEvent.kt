package unnamed

/** The shelf list started or stopped scrolling (DeepLinkHandler's kind 11, taken out of that merged class). */
class ShelfScrollEvent
