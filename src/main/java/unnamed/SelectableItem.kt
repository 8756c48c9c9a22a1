package unnamed

/** One language in the language list: its name, language and country codes, and whether it is the chosen one. */
class SelectableItem(
    @JvmField val name: String,
    @JvmField val language: String,
    @JvmField val country: String,
    @JvmField var selected: Boolean
)
