package unnamed

import com.zenvovia.happy.look.net.entity.DramaInfoItem

/**
 * A click on a drama of Home's daily list (the load-more part) opens its detail from "DAILY"; the
 * position is not used. (ActionDispatcher's kind 2, the branch HomeFragment uses.)
 */
class DailyItemClickListener(private val fragment: HomeFragment) : (DramaInfoItem, Int) -> Unit {
    override fun invoke(item: DramaInfoItem, position: Int) {
        fragment.openDetail(item, "DAILY")
    }
}
