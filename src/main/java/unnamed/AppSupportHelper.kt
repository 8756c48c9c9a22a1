package unnamed

/**
 * Four values handed on together: the reader's chapter to unlock (page view, module, chapter id,
 * callback, in the order PageView.requestChapterAccess hands them; CompositeHolder's kind 4 reads the
 * chapter id and callback), or what an AdMob interstitial's callback (AdCallback) works with: the provider that
 * shows it (tertiary) and the scene it shows in (secondary).
 */
class AppSupportHelper(
    @JvmField val primary: Any?,
    @JvmField val quaternary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?
) {
    constructor(provider: AdMobProvider, scene: String) : this(null, null, scene, provider)
}
