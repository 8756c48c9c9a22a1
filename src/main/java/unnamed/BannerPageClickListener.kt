package unnamed

import android.view.View
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zhpan.bannerview.BannerViewPager

/** A click on a Home banner page opens that page's drama. */
class BannerPageClickListener(private val binding: BannerItemBinding, private val adapter: HomeListAdapter) :
    BannerViewPager.OnPageClickListener {
    override fun onPageClick(clickedView: View, position: Int) {
        val item = binding.banner.data?.getOrNull(position) as DramaInfoItem? ?: return
        adapter.clickListener?.handleItem(item, "RECOMMEND")
    }
}
