package unnamed

import android.view.View

/** A search history tag's click searches its text through the adapter's onTagClick (ClickHandler2's kind 22). */
class TagLabelClickListener(private val adapter: SearchResultAdapter, private val label: TagLabelItemBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onTagClick?.invoke(label.labelText.text.toString())
    }
}
