/*
 * Rebuilds a row of tappable book names from the author's book list each time setData is called.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.AuthorBookEntity
import unnamed.DimenUtil
import unnamed.ReadTheme

/** The book detail's row of the author's other books (up to three); a tap opens that book. */
class DetailAuthorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setData(items: List<AuthorBookEntity.ItemsBean>, theme: ReadTheme) {
        // Old names are removed first, so repeated calls don't pile up views.
        removeAllViews()
        for (book in items.take(3)) {
            val name = RobotMediumTextView(context)
            name.text = book.name
            name.setTextColor(theme.textColor)
            name.setPadding(DimenUtil.dp(16), DimenUtil.dp(8), DimenUtil.dp(16), DimenUtil.dp(8))
            // Each tap opens that book's detail with "author_book" as the source.
            name.setOnClickListener { ESBookDetailActivity.gotoActivity(context, book.id, book.name, "author_book") }
            // Width 0 with weight 1 shares the width evenly: three books take a third each, and
            // one book takes it all.
            addView(name, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
