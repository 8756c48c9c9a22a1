package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity

/**
 * A suggested book name tapped (MultiCallback's suggestion kind, taken out of that merged class):
 * it fills the search box and is searched for.
 */
class SuggestClickListener(val activity: ESearchActivity) : ItemClickListener3 {
    override fun onItemClick(adapter: BaseItemAdapter, view: View, position: Int) {
        val name = activity.mSuggestList[position]
        activity.mBinding.suggestFramelayout.visibility = View.GONE
        activity.refreshSearchResult(name)
    }
}
