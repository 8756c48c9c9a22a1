package unnamed

/** Where a deep link came from: a plain app link, a Facebook app link, or an AppsFlyer conversion. */
@Suppress("EnumEntryName")
enum class DeepLinkType { normal_deeplink, fb, af_conversion }
