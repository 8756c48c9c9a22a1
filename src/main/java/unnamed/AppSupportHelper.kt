package unnamed

/**
 * Four values handed on together: the reader's chapter to unlock (page view, chapter id, module,
 * callback), or what an AdMob interstitial's callback (AdCallback) works with: the provider that
 * shows it (tertiary) and the scene it shows in (secondary).
 */
class AppSupportHelper(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?
) {
    constructor(provider: AdMobProvider, scene: String) : this(null, scene, provider, null)
}
