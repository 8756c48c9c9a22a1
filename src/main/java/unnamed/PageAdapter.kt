/*
 * Binds the reader's pages to two row kinds, chosen by each page's pageIndex: index 0 becomes the
 * closing next-chapter row, and any other index becomes a text row. Text rows take their paint,
 * line spacing and fallback typeface from the host activity's page loader, recolour a copy of that
 * paint with textColor, and pass the page's two precomputed lists to the content view. A tap on
 * any row reaches itemClickListener with the row's current position. activity must be set before
 * any text row is bound.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.RecommendationEntity

/**
 * The reader's pages of the chapter being read: a text page draws its lines (the first page under
 * the chapter title); the page that closes a chapter leads on to the next one.
 */
class PageAdapter(val context: Context, val pages: List<ConfigHolder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var recommendations: List<RecommendationEntity>? = null
    var activity: SReaderActivity? = null
    /**
     * Read once, at construction; textColor is derived from it at that moment, so changing
     * bookStyle later leaves textColor unchanged unless textColor is set too.
     */
    var bookStyle: ReadTheme = ReaderUtils.getInstance().getReadBookStyle()
    var textColor: Int = bookStyle.textColor()
    var titleSize: Float = ReaderUtils.getInstance().getReadTextSizePx().toFloat()
    var typeface: Typeface? = null
    var listener: PageViewListener? = null
    var itemClickListener: ItemClickListener4? = null

    override fun getItemCount() = pages.size

    override fun getItemViewType(position: Int) = if (pages[position].pageIndex == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            NextChapterViewHolder(inflater.inflate(R.layout.item_next_chapter_layout, parent, false))
        } else {
            ParagraphViewHolder(inflater.inflate(R.layout.item_page_layout, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val page = pages[position]
        // bindingAdapterPosition is read at tap time, so the reported position stays right after
        // rows move without being rebound.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(it, holder.bindingAdapterPosition) }
        if (holder is NextChapterViewHolder) {
            holder.nextChapterImage.setOnClickListener { listener?.loadNextChapter() }
            // A selected closing page hides the VIP-zone entry; any other page shows it.
            holder.gotoVipZone.visibility = if (page.isSelected) View.GONE else View.VISIBLE
            return
        }
        holder as ParagraphViewHolder
        val loader = activity!!.mPageLoader
        holder.titleView.visibility = if (page.hasMore) View.VISIBLE else View.GONE
        holder.titleView.text = page.title
        holder.titleView.setTextColor(textColor)
        holder.titleView.textSize = titleSize
        // A typeface set on the adapter wins; otherwise the loader's typeface is used.
        holder.titleView.typeface = typeface ?: loader.typeface
        // This is a copy, so setting the colour here leaves the loader's own contentPaint
        // untouched.
        val paint = TextPaint(loader.contentPaint)
        paint.color = textColor
        @Suppress("UNCHECKED_CAST")
        holder.contentView.setContent(
            page.filterOptions.primaryList as List<String>,
            page.filterOptions.secondaryList as List<Float>,
            paint,
            loader.textSpacing
        )
    }
}
