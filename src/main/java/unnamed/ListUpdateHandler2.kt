package unnamed

import android.view.View

internal class ListUpdateHandler2(
    private val binding: RankBinding,
    private val presenter: RankFragment,
    private val kind: Int
) : (List<String>?, List<Place>?) -> Unit {
    override operator fun invoke(p0: List<String>?, p1: List<Place>?) {
        val list = p0
        val dramaList = p1

        val holder = binding.stub
        holder.loadingView.visibility = View.GONE
        // Null or empty means no data: the empty view is shown and the tabs stay as they were.
        if (list != null && list.isNotEmpty()) {
            holder.emptyView.visibility = View.GONE

            val p = presenter
            val tabsAdapter = p.tabsAdapter
            val items = tabsAdapter.list
            items.clear()
            items.addAll(list)
            tabsAdapter.notifyDataSetChanged()

            val contentAdapter = p.adapterLazy.value
            val place = p.viewModel.places[0]
            // Only the first tab's content is filled, capped at 20 places.
            contentAdapter.updateItems(0, list[0], place.list.take(20))
            p.selectTab(p.selectedTab)
        } else {
            holder.emptyView.visibility = View.VISIBLE
        }
    }
}
