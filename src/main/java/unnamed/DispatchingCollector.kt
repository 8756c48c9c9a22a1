package unnamed

import androidx.compose.runtime.MutableState
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector serves several flows. The code picks both the target type and the value cast, so a
 * mismatched pair throws ClassCastException.
 */
class DispatchingCollector(val target: Any, val code: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (code) {
            // Codes 0, 1 and 5 refresh only on true. False is ignored.
            0 -> if (value as Boolean) (target as DubbedTabFragment).binding?.srlDrama?.autoRefresh()
            1 -> if (value as Boolean) (target as RefreshListFragment).binding?.srlDrama?.autoRefresh()
            2 -> (target as MutableState<ImageLoadState?>).value = value as ImageLoadState?
            3 -> {
                (value as Number).toInt()
                target as RepeatBlockHolder


                if (AppContextHolder.appSettings.showDubbed) {
                    target.viewPager.currentItem = 3
                } else {
                    target.viewPager.currentItem = 2
                }
            }

            4 -> {
                target as RankFragment
                target.selectTab((value as Number).toInt())
            }

            5 -> if (value as Boolean) (target as RecommendFragment).binding?.srlDrama?.autoRefresh()
            // The Shorts page's episode updates (AppContext.flowHolder()).
            else -> EventCollector(target as ShortVideoFragment, code).emit(value as PlayMediaItem)
        }
    }

}
