/*
 * Sends one watch-history body through NetService, which is looked up from the app's entry point
 * on each upload call; either cast throws if another type comes back.
 */
package unnamed

import com.zenvovia.happy.look.net.NetService

/**
 * 将用户播放记录上报服务器
 */
class HisInfoUploader(private val body: NetService.HisInfoUploadBody) {
    suspend fun upload() {
        val entryPoint = ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as NetServiceEntryPoint
        val service = (entryPoint as AppComponent).netServiceProvider.get() as NetService
        service.uploadWatchHistory(body)
    }
}
