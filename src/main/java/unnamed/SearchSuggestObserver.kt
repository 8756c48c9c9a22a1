/*
 * Observes search-suggestion responses and updates the search screen. On a non-empty suggestion
 * list it refills the activity's mSuggestList, passes the current keyword to the adapter and shows
 * the suggestion panel; otherwise it shows the top section. Each callback also removes the
 * rxjava_search entry from AppLog3.
 */
package unnamed

import android.text.TextUtils
import android.view.View

import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.SearchLenovoResultEntity

public class SearchSuggestObserver(private val binding: ActivitySearchBinding, private val activity: ESearchActivity) : BaseObserver() {

    override fun onComplete() {
        AppLog3.remove("rxjava_search")
    }

    override fun onError(throwable: Throwable) {
        throwable.toString()
        AppLog3.remove("rxjava_search")
    }

    override fun onNext(entity: Any) {
        val resultEntity = entity as SearchLenovoResultEntity
        ServiceLocator.checkResponse(resultEntity)
        AppLog3.remove("rxjava_search")
        with(binding) {
            val data = resultEntity.data as SearchLenovoResultEntity?
            if (data != null && data.result != null && data.result.suggestion_name != null && data.result.suggestion_name!!.size > 0) {
                suggestFramelayout.visibility = View.VISIBLE
                recentLabelLayout.visibility = View.GONE
                with(activity) {
                    mSuggestList.clear()
                    mSuggestList.addAll((resultEntity.data as SearchLenovoResultEntity).result.suggestion_name!!)
                    //更新 关键字
                    suggestAdapter?.mKeyword = etSearch.text.toString()
                    suggestAdapter?.notifyDataSetChanged()
                    recentLabelLayout.visibility = View.GONE
                    // Even with suggestions, an empty search box hides the suggestion panel and
                    // shows searchTop, so results that arrive after the text is cleared leave the
                    // top section visible.
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        suggestFramelayout.visibility = View.GONE
                        searchTop.setVisibility(View.VISIBLE)
                    } else {
                        suggestFramelayout.visibility = View.VISIBLE
                        searchTop.setVisibility(View.GONE)
                    }
                }
            } else {
                suggestFramelayout.visibility = View.GONE
                searchTop.setVisibility(View.VISIBLE)
            }
        }
    }
}
