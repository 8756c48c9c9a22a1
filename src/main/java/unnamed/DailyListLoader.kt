/*
 * Fetches a page of 20 dramas and appends them to the DAILY group in the view model's history
 * list, then posts a copy of that list to historyData.
 */
package unnamed

import com.zenvovia.happy.look.model.DramaHomeListBean

object DailyListLoader {
    suspend fun load(viewModel: HistoryViewModel, page: Int) {
        val response = viewModel.netService.getAllDramas(page, 20)
        val data = response.data?.takeIf { response.code == 0 }
        data?.takeIf { it.isNotEmpty() }?.let {
            val list = ArrayList(it)
            viewModel.historyList.apply {
                val oldData = filter {
                    it.dramaType == "DAILY"
                }.toList()
                if (oldData.isEmpty()) {
                    add(DramaHomeListBean(list.toMutableList(), "", "DAILY", "DAILY"))
                }
                else {
                    val oldList = ArrayList(oldData[0].list)
                    oldList.addAll(list)
                    // Rebuilding keeps the other groups in order, drops any extra DAILY entries
                    // and puts the merged DAILY group last.
                    val removeItem = filter {
                        it.dramaType != "DAILY"
                    }
                    clear()
                    addAll(removeItem)
                    add(DramaHomeListBean(oldList, "", "DAILY", "DAILY"))
                }
            }
        }
        data?.let {
            viewModel.historyData.postValue(viewModel.historyList.toList())
        }
        // A non-zero code posts the unchanged list, while code 0 with null data posts nothing.
        if (response.code != 0)
            viewModel.historyData.postValue(viewModel.historyList.toList())
    }

}
