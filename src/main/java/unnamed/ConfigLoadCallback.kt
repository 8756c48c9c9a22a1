package unnamed

/**
 * What the splash hands the visitor login is CompositeHolder under another name (SplashActivity passes
 * itself with kind 16; UserSessionManager.loginAsVisitor reports a failed login to it).
 */
typealias ConfigLoadCallback = CompositeHolder
