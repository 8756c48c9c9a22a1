package unnamed

/**
 * What the splash hands the visitor login (SplashActivity passes itself with kind 16): the screen a
 * failed login reports to.
 */
class ConfigLoadCallback(@JvmField var wrapped: Any?, @JvmField val kind: Int)
