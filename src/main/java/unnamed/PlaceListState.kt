package unnamed

import androidx.lifecycle.ViewModel

/** The Rank page's state: the rank lists (places) last loaded, one per sub tab. */
class PlaceListState : ViewModel() {
    val places = ArrayList<Place>()

    suspend fun populate(callback: (places: List<String>?, placeBeans: List<Place>?) -> Unit) {
        PlaceListFetcher(this, callback).fetch()
    }
}
