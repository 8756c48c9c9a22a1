package unnamed

/** Events of DramaViewModel: those its screen sends (onEvent) and those it emits back (events). */
abstract class AppUtil

/** The local tab was selected. */
class LocalTagEvent : AppUtil()

/** Load asks the view model to re-emit its current tag as a RefreshEvent. */
class LoadEvent : AppUtil()

/** A share request; its payload is passed on as a FlowEvent. */
data class ShareEvent(val payload: String) : AppUtil()

data class FlowEvent(val payload: String) : AppUtil()

/** DramaViewModel's screen state: the selected tag. */
data class ScreenState(val curTag: String)

/** MainActivity's bottom bar chose the tab with this route. */
data class TabChangedEvent(val route: String) : AppUtil()

/** MainActivity's bottom bar chose the tab already shown (Home or Shorts). */
object TabReselectedEvent : AppUtil()
