/*
 * A callback that applies loaded results to a RecommendFragment's list, chosen by mode. Modes 0, 2
 * and 3 append and resubmit, mode 1 triggers a reload, and any other mode replaces the list and
 * scrolls to the top.
 */
package unnamed

import android.view.View

class ListUpdateHandler(
    private val fragment: RecommendFragment,
    private val mode: Int,
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(result: Any) {
        when (mode) {
            0 -> {
                val newList = result as List<*>
                // The Collection<Nothing> cast only satisfies the type checker; elements are added
                // unchecked.
                fragment.dataList.addAll(newList as Collection<Nothing>)
                fragment.getAdapter().submitList(fragment.dataList)
            }

            1 -> {
                result as View
                // Reloads only while the binding exists, and the reload's result comes back
                // through mode 3, which appends.
                val uiBinding = fragment.binding as DubbedTabBinding?
                if (uiBinding != null) fragment.loadData(
                    true,
                    ListUpdateHandler(fragment, 3)
                )
            }

            2 -> {
                val newList = result as List<*>
                fragment.dataList.addAll(newList as Collection<Nothing>)
                fragment.getAdapter().submitList(fragment.dataList)
            }

            3 -> {
                val newList = result as List<*>
                fragment.dataList.addAll(newList as Collection<Nothing>)
                fragment.getAdapter().submitList(fragment.dataList)
            }

            else -> {
                val newList = result as List<*>
                fragment.dataList.clear()
                val items = fragment.dataList
                items.addAll(newList as Collection<Nothing>)
                fragment.getAdapter().submitList(items)
                val uiBinding = fragment.binding as DubbedTabBinding?
                uiBinding?.rvRecommend?.post {
                    val content = (fragment.binding as DubbedTabBinding?)?.rvRecommend
                    content?.scrollToPosition(0)
                }
            }
        }
    }
}
