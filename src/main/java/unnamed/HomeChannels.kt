package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.R

/**
 * The Home tab's channels, in pager order. With showDubbed on, Dubbed is inserted second, so tab
 * positions after Recommend shift by one.
 */
fun HomeTabFragment.loadChapterFragments(): List<PageTab> =
    if (AppContextHolder.appSettings.showDubbed) listOf(
        PageTab(getString(R.string.recommend), "Recommend", RecommendFragment::class.java),
        PageTab(getString(R.string.home_title_dubbed), "Dubbed", DubbedTabFragment::class.java),
        PageTab(getString(R.string.home_title_new), "New", BestTabFragment::class.java),
        PageTab(getString(R.string.rank), "Rank", RankFragment::class.java),
        PageTab(getString(R.string.novel), "Novel", HomeFragment2::class.java),
    ) else listOf(
        PageTab(getString(R.string.recommend), "Recommend", RecommendFragment::class.java),
        PageTab(getString(R.string.home_title_new), "New", BestTabFragment::class.java),
        PageTab(getString(R.string.rank), "Rank", RankFragment::class.java),
        PageTab(getString(R.string.novel), "Novel", HomeFragment2::class.java),
    )
