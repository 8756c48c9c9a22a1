package unnamed

import android.view.View

/**
 * A language row (DramaItemClickListener's kind 8 as its own class; DramaSelectAdapter there is
 * LanguageAdapter): when the list is selectable, the old row is unchecked and this one checked,
 * then the adapter's itemClick gets the position.
 */
class LanguageItemClickListener(
    private val adapter: LanguageAdapter,
    private val item: SelectableItem,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.selectable) {
            val previous = adapter.languageList[adapter.selectedPosition]
            previous.selected = !previous.selected
            item.selected = item.selected xor true
            adapter.notifyDataSetChanged()
            adapter.selectedPosition = position
        }
        adapter.itemClick.invoke(position)
    }
}
