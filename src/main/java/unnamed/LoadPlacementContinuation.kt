/*
 * Fetches onboarding data from the NetService obtained through ServiceLocator and fills the
 * activity's four onboarding slots. Slots 1 and 2 take the first two items of the first place
 * list, labelled female. Slots 3 and 4 take the first two items of the second list, labelled male.
 * A missing list or item is passed as null.
 */
package unnamed

import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.onboarding.ObBoardingActivity

suspend fun loadPlacement(activity: ObBoardingActivity) {
    // Throws if the locator does not return an AppComponent or the provider does not return a
    // NetService.
    val service = (ServiceLocator.getEntryPoint(
        AppContextHolder.getContext(), NetServiceEntryPoint::class.java
    ) as AppComponent).netServiceProvider.get() as NetService
    val response = service.getOnboarding(1, 2)
    // Rendering runs only when data is present and code is 0; otherwise the screen is left
    // unchanged.
    response.data?.takeIf { response.code == 0 }?.let { data ->
        activity.rendererItem(
            "female",
            data.place_list.getOrNull(0)?.list?.getOrNull(0),
            activity.mBinding.coverIv1,
            activity.mBinding.labelLayout1,
            activity.mBinding.title1
        )
        activity.rendererItem(
            "female",
            data.place_list.getOrNull(0)?.list?.getOrNull(1),
            activity.mBinding.coverIv2,
            activity.mBinding.labelLayout2,
            activity.mBinding.title2
        )
        activity.rendererItem(
            "male",
            data.place_list.getOrNull(1)?.list?.getOrNull(0),
            activity.mBinding.coverIv3,
            activity.mBinding.labelLayout3,
            activity.mBinding.title3
        )
        activity.rendererItem(
            "male",
            data.place_list.getOrNull(1)?.list?.getOrNull(1),
            activity.mBinding.coverIv4,
            activity.mBinding.labelLayout4,
            activity.mBinding.title4
        )
    }
}
