/*
 * Keeps search labels in process-wide singleton state. loadLabels fills defaultLabels from a
 * string-array resource and copies them into searchResults. It then suspends until a task launched
 * on the Main-based scope resumes it with more labels, which it caches, appends and shuffles.
 * selectLabels draws from defaults and cache, so before loadLabels both sources are empty.
 */
package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object SearchManager {

    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())

    val searchResults = ArrayList<String>()

    // 默认数据
    val defaultLabels = ArrayList<String>()
    /**
     * Stays null until loadLabels finishes, and remains null if the task resumes with null.
     */
    var cachedLabels: List<String>? = null

    suspend fun loadLabels(): List<String> {
        defaultLabels.clear()
        val context = AppContextHolder.getContext()

        defaultLabels.addAll(context.resources.getStringArray(R.array.search_label_array).asList())
        Logger.log("SearchManager", "initialize: $defaultLabels")

        // searchResults is rebuilt on every call, so repeated loads do not pile up duplicates.
        searchResults.clear()
        searchResults.addAll(defaultLabels)
        // Waits for the labels loaded in the background scope
        val labels = suspendCancellableCoroutine<List<String>?> { continuation ->
            scope.launch(block = SearchLabelsTask(continuation, null))
        }
        cachedLabels = labels
        labels?.let { searchResults.addAll(it) }
        searchResults.shuffle()
        // The shared list itself is returned, so a later loadLabels call changes what earlier
        // callers hold.
        return searchResults
    }

    // Picks up to four labels not contained in the given list.
    @JvmStatic
    fun selectLabels(list: ArrayList<String>): List<String> {
        val list1 = defaultLabels.filterNot { it in list }
        // A null cache adds nothing.
        val list2 = cachedLabels?.filterNot { it in list } ?: emptyList<String>()
        val selected = kotlin.collections.a.d(list1).take(1) + kotlin.collections.a.d(list2).take(3)
        // With too few picks, more defaults not already chosen fill the gap; with an empty cache
        // and five defaults, one is picked first and three more are added.
        if (selected.size < 4) {
            val remaining = list1.filterNot { it in selected }
            return kotlin.collections.a.d(selected + kotlin.collections.a.d(remaining).take(4 - selected.size))
        }
        return kotlin.collections.a.d(selected)
    }
}
