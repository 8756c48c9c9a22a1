/*
 * Turns one page of placement sections into rows of the home list and then keeps paging. The first
 * page builds the fixed layout: a recommend row, a top-shorts row and a top-three row, then any
 * extra grid or horizontal rows, with the history row slotted in. Later pages only append grid or
 * horizontal rows. homeList is the same list object as historyList, so every add lands in the view
 * model's list, and copies of it are posted through LiveData. When the server reports more, the
 * next placement page is fetched on the Default dispatcher; otherwise paging switches to
 * DailyListLoader from page 1.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.model.DramaHomeListBean
import com.zenvovia.happy.look.net.entity.PlacementInfo
import com.teltavik.estory.free.reader.dreame.gp.us.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.HistoryViewModel.Companion.setPlaceAndSort

// Adds one page of placements to the home list, then requests the next page or falls back to paging
suspend fun HistoryViewModel.buildHomeList(placementInfo: PlacementInfo) {
    val newPage = placementInfo.place_list
    val currentPage = pageCount
    val homeList = historyList
    if (currentPage == 1) {
        // Sections 0 to 2 are positional: a missing or empty one is left out, and recommend is
        // inserted at the front rather than appended.
        if (newPage.size >= 1 && newPage[0].list.isNotEmpty()) {
            setPlaceAndSort("recommend", newPage[0].list)
            homeList.add(0, DramaHomeListBean(newPage[0].list, "", "RECOMMEND", "RECOMMEND"))
        }
        if (newPage.size >= 2 && newPage[1].list.isNotEmpty()) {
            setPlaceAndSort("top_shorts", newPage[1].list)
            homeList.add(
                DramaHomeListBean(
                    newPage[1].list,
                    newPage[1].name,
                    "HORIZONTAL",
                    "TOP_SHORT"
                )
            )
        }
        if (newPage.size >= 3 && newPage[2].list.isNotEmpty()) {
            setPlaceAndSort("top", newPage[2].list)
            homeList.add(
                DramaHomeListBean(
                    newPage[2].list,
                    newPage[2].name,
                    "TOP3",
                    "TOP3"
                )
            )
        }
        if (newPage.size >= 4) {
            // Sections from index 3 on are matched by type. Any other type, or a null or empty
            // list, adds nothing. The key suffix index + 3 is the section's position in the full
            // page, so a horizontal newPage[3] becomes HORIZONTAL_3.
            newPage.subList(3, newPage.size).let {
                it.forEachIndexed { index, value ->
                    if (value.type.isNotEmpty() && value.list?.isNotEmpty() == true) {
                        when (value.type) {
                            "grid_horizontal" -> {
                                value.list?.let { it1 ->
                                    setPlaceAndSort(value.name, it1)
                                    homeList.add(
                                        DramaHomeListBean(
                                            it1,
                                            value.name,
                                            "HORIZONTAL_GRID",
                                            "HORIZONTAL_GRID_${index + 3}"
                                        )
                                    )
                                }
                            }
                            "horizontal" -> {
                                value.list?.let { it1 -> setPlaceAndSort(value.name, it1) }
                                value.list?.let { it1 ->
                                    homeList.add(
                                        DramaHomeListBean(
                                            it1,
                                            value.name,
                                            "HORIZONTAL", "HORIZONTAL_${index + 3}"
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The history row needs a non-empty top-three section and a non-null getHistoryList
        // result. Position 2 counts from the start of historyList, so its neighbours depend on
        // which earlier rows were added.
        if (newPage.size >= 3 && newPage[2].list.isNotEmpty()) {
            val his_items = getHistoryList()

            if (his_items != null) {
                historyList.add(
                    2, DramaHomeListBean(
                        his_items,
                        AppContextHolder.getContext().getString(R.string.history),
                        "HIS",
                        "HIS"
                    )
                )
            }
        }
        historyData.postValue(historyList.toList())
        // Only the first page is also posted to the main view model's homeListData.
        AppContextHolder.getMainViewModel().homeListData.postValue(historyList.toList())
    } else {
        if (newPage.isNotEmpty()) {
            // A HIS row adds one to the size, so key numbers subtract 1 for it: with HIS present
            // and 5 rows, the first new section (index 0) gets suffix 5 - 1 + 0 = 4.
            val is_exist_pre_his = homeList.any { it.dramaType == "HIS" }
            newPage.forEachIndexed { index, value ->
                if (value.list.isNotEmpty()) {
                    when (value.type) {
                        "grid_horizontal" -> {
                            setPlaceAndSort(
                                value.name,
                                value.list
                            )
                            homeList.add(
                                DramaHomeListBean(
                                    value.list,
                                    value.name,
                                    "HORIZONTAL_GRID",
                                    "HORIZONTAL_GRID_" + (if (is_exist_pre_his) homeList.size - 1 + index else homeList.size + index)
                                )
                            )
                        }
                        "horizontal" -> {
                            setPlaceAndSort(
                                value.name,
                                value.list
                            )
                            homeList.add(
                                DramaHomeListBean(
                                    value.list,
                                    value.name,
                                    "HORIZONTAL",
                                    "HORIZONTAL_" + (if (is_exist_pre_his) homeList.size - 1 + index else homeList.size + index)
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    val isMore = placementInfo.is_more
    // pageCount is raised on every call, first page or later, and the raised value is the page the
    // next placement request asks for.
    pageCount++
    historyData.postValue(historyList.toList())
    if (isMore) {
        val placePageIndex = pageCount
        viewModelScope.launch(Dispatchers.Default) {
            homePlacementRefresh(this@buildHomeList, placePageIndex)
        }
    } else {
        // With no more placement pages, page is reset to 1 before DailyListLoader takes over.
        page = 1
        DailyListLoader.load(this, 1)
    }
}
