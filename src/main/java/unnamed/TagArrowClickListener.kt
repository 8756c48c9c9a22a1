package unnamed

import android.view.View

/** The history's arrow: a folded history (layoutType 2, two lines) opens whole, an open one folds. */
class TagArrowClickListener(private val adapter: SearchResultAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.layoutType = if (adapter.layoutType == 2) 1 else 2
        adapter.notifyDataSetChanged()
    }
}
