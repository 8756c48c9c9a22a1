package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The Home tab's pager: one page per channel, each a new instance of the channel's fragment. */
class ChapterPagerAdapter(private val items: List<PageTab>, fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment =
        items[position].destination.getDeclaredConstructor().newInstance()
}
