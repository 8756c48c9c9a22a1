package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.data.db.helper.SearchHistoryHelper

/** The search history's clear button (SwitchClickListener's kind 3, taken out of that merged class). */
class ClearHistoryListener(val fragment: SearchHistoryAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        SearchHistoryHelper.getsInstance().clear()
        fragment.showSearchHistory()
    }
}
