package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESHistoryActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookHistoryBean
import kotlinx.coroutines.launch

/**
 * One listener type serves several screens. The kind value picks the branch and decides what
 * target is cast to, so target must match kind or the cast throws. Its book-mall banner kinds
 * (0 to 2) and the navigation kind (5) are in ItemClickHandlerKinds.
 */
class ItemClickHandler(@JvmField val target: Any, @JvmField val position: Int, @JvmField val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // kind selects which screen this listener was created for
        when (kind) {
            3 -> {
                val fragment = target as LibraryFragment
                // Position 4 opens the full history list
                if (position == 4) {
                    ESHistoryActivity.gotoActivity(fragment.activity, "ShelfHistoryCard")
                } else {
                    // Every position other than 4 indexes historyList directly, so it must lie
                    // within its bounds.
                    val history = fragment.historyBooks!![position] as BookHistoryBean
                    SReaderActivity.gotoActivity(fragment.activity, history.bookId, history.title, history.author,
                        history.cover, "ShelfHistoryCard")
                }
            }
            4 -> {
                val activity = target as MainActivity
                // This reads the previous tab, so it must run before currentTab is overwritten
                // below.
                if (activity.currentTab == 0 && position == 0) {
                    activity.lifecycleScope.launch(block = EmitTrueCoroutine())
                }
                activity.currentTab = position
                activity.mViewModel.onEvent(TabChangedEvent((activity.mTabInfoList[position] as PageTab).defaultRoute))
                // A reselect is reported only for the first two tabs, and only while the pager
                // still shows that page. That is why this check comes before setCurrentItem.
                if (position < 2 && activity.mBinding.viewPager.currentItem == position) {
                    activity.mViewModel.onEvent(TabReselectedEvent)
                }
                // Passing false jumps to the page without smooth scrolling.
                activity.mBinding.viewPager.setCurrentItem(position, false)
            }
            else -> (target as RepeatBlockHolder).viewPager.setCurrentItem(position)
        }
    }
}
