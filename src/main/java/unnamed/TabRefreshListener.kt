package unnamed

/**
 * [PageBinding]刷新加载更多监听器
 */
class TabRefreshListener(
    val fragment: ShortVideoFragment,
    val binding: PageBinding
) : LoadMoreCallback, ResultCallback {
    override fun onResult(refreshLayout: RefreshLayoutApi) {
        ShortVideoFragment.fetchData(fragment, 0, PhotoCollectUpdater(binding, fragment, 3), 2)
    }

    override fun onLoadMore(refreshLayout: RefreshLayoutApi) {
        // The page advances by one, but the fetch asks for the old page plus 2: page 1 becomes 2
        // and requests 3.
        val page = fragment.page
        fragment.page = page + 1
        ShortVideoFragment.fetchData(fragment, page + 2, PhotoCollectUpdater(binding, fragment, 4), 1)
    }
}
