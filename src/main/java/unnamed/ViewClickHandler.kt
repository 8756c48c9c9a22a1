package unnamed

import android.view.View

/** The retry button of a loading fragment's error view (kind 1): loads again. */
class ViewClickHandler(val fragment: BaseLoadingFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = fragment.onRetryClick(v)
}
