package unnamed

/** Remote config key names. */
object RemoteKeys {
    /** The key of a user's variant of a value (LottieAppProvider.getConfigValue): key and suffix joined by "_"; the key itself without a suffix. */
    @JvmStatic
    fun withSuffix(key: String, suffix: String?): String = if (suffix.isNullOrEmpty()) key else key + "_" + suffix
}
