package unnamed

import com.zenvovia.happy.look.net.NetService
import javax.inject.Provider

/**
 * The singleton component, written by hand in the shape Dagger/Hilt generates: one scoped provider
 * per binding, each built once by ServiceFactory (the switching provider) on its id. DramaApplication
 * creates it at start (ServiceLocator.init); callers reach it through ServiceLocator.getEntryPoint.
 */
class AppComponent : NetServiceEntryPoint {
    private var eventApi = lazy { ServiceFactory(0, 0).get() as CommonApi }
    private var netService = lazy { ServiceFactory(2, 0).get() as NetService }

    val eventApiProvider: Provider<CommonApi> = Provider { eventApi.value }
    val netServiceProvider: Provider<NetService> = Provider { netService.value }

    override fun netService(): NetService = netServiceProvider.get()

    /** Drops the built services, so the next call builds them anew (a login has saved a new session). */
    fun reset() {
        eventApi = lazy { ServiceFactory(0, 0).get() as CommonApi }
        netService = lazy { ServiceFactory(2, 0).get() as NetService }
    }
}
