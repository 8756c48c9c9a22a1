/*
 * Fetches the top-N drama list, filters it and fills the back-recommendation dialog's pager.
 * load() must run in a coroutine, and it stops the refresh icon's animation on error codes. On
 * success, setTop3Recommendations removes duplicates, drops the dialog's current drama and keeps
 * up to three entries, then repeats them before it refreshes the pager and notifies the dialog.
 */
package unnamed

import android.util.Log
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponseWrap
import com.zenvovia.happy.look.ui.media3play.recommend.RecommendMedia3PlayViewPage

import kotlin.math.max

class PageLoadCoroutine(
    val binding: BackRecommendBinding, val dialog: BackRecommendDialog
) {
    suspend fun load() {
        val sdkFlag = DramaApplication.sdkFlag
        val service = (ServiceLocator.getEntryPoint(
            AppContextHolder.getContext(),
            NetServiceEntryPoint::class.java
        ) as AppComponent).netServiceProvider.get() as NetService
        val topNData = service.getTopN()
        val response = topNData.data
        if (response != null && topNData.code == 0) {
            setTop3Recommendations(binding, response as TopNResponseWrap)
        }
        // Any non-zero code stops the animation, whether or not data arrived.
        if (topNData.code != 0) {
            binding.refreshIcon.clearAnimation() // 错误时停止动画
        }
    }

    private fun setTop3Recommendations(
        binding: BackRecommendBinding, topNResponse: TopNResponseWrap
    ) {
        binding.refreshIcon.clearAnimation()
        // 取出最新数据并确保无重复
        val list = AppUtils.attachDramaLabels(
            topNResponse
        )
        list?.let {
            try {
                val mutableList = ArrayList<TopNResponse?>()
                mutableList.clear()
                mutableList.addAll(list)
                // distinct relies on TopNResponse equality and keeps the first occurrences in
                // their original order.
                val newList = mutableList.distinct() // This will remove duplicates

                val borrowCodes: MutableList<TopNResponse?> = ArrayList()
                for (resp in newList) {
                    if (resp?.dramaId != dialog.curDramaId) {
                        borrowCodes.add(resp)
                    }
                }
                // Returning here leaves the dialog's list and pager untouched.
                if (borrowCodes.isEmpty()) return
                var top3: List<TopNResponse?> = borrowCodes.take(3)
                // A single entry is not repeated, while three entries become 60 in the order A, B,
                // C, A, B, C and so on.
                if (top3.size > 1) {
                    // Repeat the entries 20 times so the pager can keep scrolling
                    val count = top3.size * 20
                    val repeated = ArrayList<TopNResponse?>(count)
                    for (i in 0 until count) {
                        repeated.add(top3[i % top3.size])
                    }
                    top3 = repeated
                }
                val respcBond = dialog.recommendList
                respcBond.clear()
                respcBond.addAll(top3)
                dialog.requireBinding().recommendView.removeAllViews()
                dialog.requireBinding().recommendView.initView()
                val recommendView: RecommendMedia3PlayViewPage = dialog.requireBinding().recommendView
                recommendView.refreshData(respcBond.map { item ->
                    RecommendCover(item?.dramaCover ?: "", item?.label)
                })
                // Starts near the middle of the repeated list: 60 entries give index 29, 40 give
                // 19, and a single entry gives max(-1, 0) = 0.
                dialog.requireBinding().recommendView.skip(max(respcBond.size / 2 - 1, 0))
                dialog.onDataLoaded(binding)
            } catch (e: Exception) {
                Log.e("PageLoadCoroutine", "Failed to set recommendations", e)
            }
        }
    }
}
