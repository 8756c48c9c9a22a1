/*
 * Holds one shared LazyValue, created from the default initializer when this class is initialized.
 */
package unnamed;

public abstract class SharedLazyHolder {
    public static final LazyValue sharedLazy = LazyUtils.lazyDefault(LazyInitializer.DEFAULT);
}
