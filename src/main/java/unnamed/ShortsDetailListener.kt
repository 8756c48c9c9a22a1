package unnamed

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/** The Shorts tab's player asks for the drama detail: it opens from the tab's activity, from "short_video". */
class ShortsDetailListener(private val fragment: ShortVideoFragment) : ItemActionListener {
    override fun onItemClick(info: DetailItemForPlay) {
        DramaDetailNavigator.openDetail(fragment.mContext, info, "short_video")
    }
}
