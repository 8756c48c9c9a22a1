/*
 * Supplies the ViewModel factory for a lazily resolved ViewModelStoreOwner, and falls back to the
 * fragment's own default factory.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * [HomeFragment] 默认ViewModel工厂Lambda
 *
 * @param fragment 当前Fragment
 * @param descriptor ViewModelStoreOwner 的 Lazy
 */
class DefaultViewModelFactoryLambda(
    private val fragment: HomeFragment,
    private val descriptor: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * 首先尝试从持有[HasDefaultViewModelProviderFactory]的对象获取默认工厂，否则使用 fragment 的默认工厂
     *
     * @return [ViewModelProvider.Factory]ViewModel工厂实例
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Reading descriptor.value resolves the lazy owner on the first call. An owner that does
        // not implement HasDefaultViewModelProviderFactory yields the fragment's factory instead.
        return ((descriptor.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory)
    }
}
