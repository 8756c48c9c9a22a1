package unnamed

/**
 * Creates a [LazyValue] that computes its value with [initializer].
 */
public fun <T> lazyDefault(initializer: () -> T): LazyValue<T> = LazyValue(initializer)
/**
 * Creates a [Lazy] whose implementation is chosen by [mode],
 * with its value computed by [initializer].
 */
public fun <T> lazyWithMode(mode: LazyMode, initializer: () -> T): Lazy<T> = when (mode) {
    // Same implementation as lazyDefault.
    LazyMode.SYNCHRONIZED -> LazyValue(initializer)
    LazyMode.PUBLICATION -> {
        val lazy = PublicationLazyImpl<T>()
        lazy.initializer = initializer
        // A sentinel rather than null, so a computed null still counts as initialized.
        lazy.cachedValue = UninitializedValue
        lazy
    }
    LazyMode.NONE -> {
        val lazy = UnsafeLazy<T>()
        lazy.initializer = initializer
        lazy.cachedValue = UninitializedValue
        lazy
    }
}
