package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity

/** The reader search's taps by kind: 9, on the page, hides the keyboard; 10 clears the search box. */
class PageClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 9) {
            (target as ESearchActivity).hideKeyboard()
        } else {
            (target as ActivitySearchBinding).etSearch.setText("")
        }
    }
}
