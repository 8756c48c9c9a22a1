package unnamed

import com.zenvovia.happy.look.net.NetService

/** A lazy value by kind; the one kind called, 27, is the app's NetService from the component. */
class LazyInitializer(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent)
            .netServiceProvider.get() as NetService
}
