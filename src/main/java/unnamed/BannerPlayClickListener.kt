package unnamed

import android.view.View
import com.zenvovia.happy.look.net.entity.DramaInfoItem

/**
 * The Home banner's play button: opens the drama of the page shown (ClickHandler2's kind 14, the
 * branch HomeListAdapter uses).
 */
class BannerPlayClickListener(private val binding: BannerItemBinding, private val adapter: HomeListAdapter) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Nothing happens when the banner has no data list or an empty one.
        val info = binding.banner.data ?: return
        if (info.isNotEmpty()) {
            val item = info[adapter.currentIndex]
            if (item != null) {
                EventTracker.getInstance().logEvent("main_recommend_browse")
                adapter.clickListener?.handleItem(item as DramaInfoItem, "RECOMMEND")
            }
        }
    }
}
