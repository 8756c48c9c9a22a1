package unnamed

import com.zenvovia.happy.look.net.NetService
import javax.inject.Provider

/**
 * The singleton component, written by hand in the shape Dagger/Hilt generates: one scoped provider
 * per binding, each built once by ServiceFactory (the switching provider) on its id. DramaApplication
 * creates it at start (ServiceLocator.init); callers reach it through ServiceLocator.getEntryPoint.
 */
class AppComponent : NetServiceEntryPoint {
    private val eventApi by lazy { ServiceFactory(0, 0).get() as CommonApi }
    private val netService by lazy { ServiceFactory(2, 0).get() as NetService }

    val eventApiProvider: Provider<CommonApi> = Provider { eventApi }
    val netServiceProvider: Provider<NetService> = Provider { netService }

    override fun netService(): NetService = netServiceProvider.get()
}
