package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the labels from [SearchManager] and replaces the adapter's filtered items with them.
 */
internal class LoadBooksContinuation(
    private val viewModel: SearchResultAdapter
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val labels = SearchManager.selectLabels(ArrayList())
        // Clearing first replaces the contents in place instead of appending to earlier results.
        viewModel.filteredItems.clear()
        viewModel.filteredItems.addAll(labels)
    }
}
