package unnamed

/**
 * AppRegistry's init (AdConfig2 reaches it under the name AdListenerRegistry): reads the mp config
 * of the ad placements once. Kept beside AppRegistry so that the config stays out of AdManager's way.
 */
fun AppRegistry.ensureInit() {
    AdConfigManager.getInstance(context).loadConfig()
}
