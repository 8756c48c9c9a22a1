/*
 * Sends the gender given at construction to the server: updateGender gets the network service from
 * the app's entry point and suspends on its update call.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.NetService

class GenderUpdater(private val gender: String) {
    suspend fun updateGender() { if (DramaApplication.sdkFlag) Unit; val component = ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent; val service = component.netServiceProvider.get() as NetService; val req = NetService.GenderReq(gender); service.updateGender(req) }
}
