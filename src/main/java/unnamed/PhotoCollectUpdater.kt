/*
 * Works as a callback that either updates a short-video page's item list, pager and refresh layout
 * when a load finishes, or sets the collect icon from a favourites list. Each instance is fixed to
 * the one type chosen at construction. Type 0 starts a load and passes a type-1 instance over the
 * same page and binding as its callback.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.database.CollectBean
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import kotlinx.coroutines.launch

/**
 * type picks how p1 is applied: 0 expects a View, 1 to 5 a nullable DramaInfoItem list,
 * others a CollectBean list.
 */
class PhotoCollectUpdater(
    private val page: ShortVideoFragment,
    private val viewPage: PageBinding,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val view = p1 as View
                page.lifecycleScope.launch {
                    // The callback passed on is a new updater over the same page and binding with
                    // type 1.
                    fetchData(page, 1, PhotoCollectUpdater(page, viewPage, 1))
                }
            }
            // Initial fill: appends rather than replaces, ends the refresh and jumps to the first
            // item; a null list leaves everything untouched, including the refresh layout.
            1 -> {
                val data = p1 as List<DramaInfoItem>?
                if (data != null) {
                    page.items.addAll(data)
                    viewPage.refreshLayout.finishRefresh()
                    viewPage.playViewPage.refreshData(page.items)
                    viewPage.playViewPage.skip(0)
                }
            }
            // Works like type 1 but never touches the refresh layout.
            2 -> {
                val data = p1 as List<DramaInfoItem>?
                if (data != null) {
                    page.items.addAll(data)
                    viewPage.playViewPage.refreshData(page.items)
                    viewPage.playViewPage.skip(0)
                }
            }
            3 -> {
                val data = p1 as List<DramaInfoItem>?
                viewPage.refreshLayout.finishRefresh()
                data?.let {
                    page.items.clear()
                    page.items.addAll(it)
                    viewPage.playViewPage.refreshData(page.items)
                    viewPage.playViewPage.skip(0)
                }
            }
            4 -> {
                val data = p1 as List<DramaInfoItem>?
                viewPage.refreshLayout.finishLoadMore()
                data?.let {
                    page.items.addAll(it)
                    // Only the new batch goes to the pager, while page.items holds the whole
                    // appended list.
                    viewPage.playViewPage.loadMoreData(data)
                }
            }
            5 -> {
                val data = p1 as List<DramaInfoItem>?
                data?.let {
                    // Read before the items are replaced, so the pager goes back to the same index
                    // instead of the first item.
                    val index = viewPage.playViewPage.currentPosition
                    page.items.clear()
                    page.items.addAll(it)
                    viewPage.playViewPage.refreshData(page.items)
                    viewPage.playViewPage.skip(index)
                }
            }
            else -> {
                val data = p1 as List<CollectBean>?
                page.player?.mediaItem?.run {
                    val view = viewPage.playViewPage.getPos()?.findViewById<ImageView>(R.id.collectImg)
                    // 收藏列表中是否包含当前剧集
                    val isCollect = data!!.filter { it.dramaId == drama_id }.isNotEmpty()
                    if (isCollect) {
                        view?.setImageResource(R.drawable.img_collected)
                    }else{
                        view?.setImageResource(R.drawable.img_collect)
                    }
                }
            }
        }
    }

    /**
     * Same as the primary constructor, with the first two arguments swapped.
     */
    constructor(viewPage: PageBinding, page: ShortVideoFragment, type: Int) : this(page, viewPage, type)
}
