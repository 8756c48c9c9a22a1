/*
 * Builds the bottom-bar tab definitions for MainActivity as lazily evaluated providers: one gives
 * each tab's title, route and fragment class, the other its title and two icon resources. Titles
 * are read from the activity's string resources when a provider is invoked, not when it is
 * created, and the four tabs come in Home, Shorts, MyList, Me order.
 */
package unnamed

import com.zenvovia.happy.look.ui.activity.MainActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R

/**
 * Elements are typed Any, so callers must cast them to PageTab or TabIconItem.
 */
internal typealias TabsProvider = () -> List<Any>

/**
 * The returned lambda holds the activity reference for as long as the provider is kept.
 */
fun tabsProviderPage(context: MainActivity): TabsProvider = {
    listOf(
        PageTab(
            tabName = context.getString(R.string.app_home_tab),
            defaultRoute = "Home",
            destination = HomeTabFragment::class.java
        ),
        PageTab(
            tabName = context.getString(R.string.shorts),
            defaultRoute = "Shorts",
            destination = ShortVideoFragment::class.java
        ),
        PageTab(
            tabName = context.getString(R.string.my_list),
            defaultRoute = "MyList",
            destination = DramaListFragment::class.java
        ),
        PageTab(
            tabName = context.getString(R.string.me),
            defaultRoute = "Me",
            destination = MineFragment2::class.java
        )
    )
}

/**
 * One icon pair per tab, in the same order as the PageTab list in tabsProviderPage: the plain
 * ("unchoose") icon by default, the "choose" icon when the tab is selected.
 */
fun tabsProviderCompose(context: MainActivity): TabsProvider = {
    listOf(
        TabIconItem(
            title = context.getString(R.string.app_home_tab),
            defaultRes = R.drawable.ic_bottom_bar_home_unchoose,
            selectedRes = R.drawable.ic_bottom_bar_home_choose,
        ),
        TabIconItem(
            title = context.getString(R.string.shorts),
            defaultRes = R.drawable.ic_bottom_bar_short_video_unchoose,
            selectedRes = R.drawable.ic_bottom_bar_short_video_choose,
        ),
        TabIconItem(
            title = context.getString(R.string.my_list),
            defaultRes = R.drawable.ic_bottom_bar_mylist_unchoose,
            selectedRes = R.drawable.ic_bottom_bar_mylist_choose,
        ),
        TabIconItem(
            title = context.getString(R.string.me),
            defaultRes = R.drawable.ic_bottom_bar_mine_unchoose,
            selectedRes = R.drawable.ic_bottom_bar_mine_choose,
        )
    )

}
