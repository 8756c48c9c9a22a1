package unnamed

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/** Told that a player page asks to open the drama detail for an episode. */
interface ItemActionListener {
    fun onItemClick(info: DetailItemForPlay)
}
