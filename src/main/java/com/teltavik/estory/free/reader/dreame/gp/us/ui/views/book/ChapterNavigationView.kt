/*
 * Keeps its own copy of the chapter list and the index of the chapter being read, and draws them
 * through a private RecyclerView adapter. setCategoryList replaces the chapters, and
 * setScrollToPosition moves the highlight and scrolls. The header setters fill the cover, name and
 * author. Row taps report their position to the ChapterItemClickListener set through
 * setCategoryItemClickListener; until one is set, taps do nothing.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.ui.views.book

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.ChapterItemClickListener
import unnamed.ChapterItem

/** The reader's chapter list drawer: the book's cover, name and author over its chapters. */
class ChapterNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val coverIv: ImageView
    private val bookNameTv: TextView
    private val authorTv: TextView
    val recyclerView: RecyclerView
    /**
     * The adapter reads from this list, so each change is followed by notifyDataSetChanged.
     */
    private val chapters = ArrayList<ChapterItem>()
    /**
     * Index of the highlighted chapter; it starts at the first chapter.
     */
    private var current = 0
    private var listener: ChapterItemClickListener? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.chapter_navigation_layout, this, true)
        coverIv = findViewById<ImageView>(R.id.nav_cover_iv)!!
        bookNameTv = findViewById<TextView>(R.id.nav_book_name_tv)!!
        authorTv = findViewById<TextView>(R.id.nav_author_tv)!!
        recyclerView = findViewById<RecyclerView>(R.id.nav_recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = ChapterAdapter()
    }

    fun setAuthor(author: String?) {
        authorTv.text = author
    }

    fun setBookNameTv(name: String?) {
        bookNameTv.text = name
    }

    fun setCover(activity: Activity, url: String) {
        // Glide is tied to the given activity, and the placeholder shows until the cover loads.
        Glide.with(activity).load(url).placeholder(R.drawable.ic_book_loading_v).into(coverIv)
    }

    fun setCategoryItemClickListener(listener: ChapterItemClickListener) {
        this.listener = listener
    }

    fun setCategoryList(list: List<ChapterItem>?) {
        chapters.clear()
        // A null list leaves the drawer empty; the passed list's items are copied in, so later
        // changes to that list are not seen.
        if (list != null) chapters.addAll(list)
        recyclerView.adapter!!.notifyDataSetChanged()
    }

    /** Marks the chapter being read and brings it into view. */
    fun setScrollToPosition(position: Int) {
        current = position
        // All rows rebind so the old highlight clears. The scroll happens only for a valid index,
        // so position 30 with 20 chapters highlights nothing and stays put.
        recyclerView.adapter!!.notifyDataSetChanged()
        if (position in chapters.indices) recyclerView.scrollToPosition(position)
    }

    private inner class ChapterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_navigation, parent, false)
            ) {}

        override fun getItemCount() = chapters.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val title = holder.itemView.findViewById<TextView>(R.id.chapter_title_tv)!!
            title.text = chapters[position].title
            // Only the row at the current index is marked selected.
            title.isSelected = position == current
            holder.itemView.findViewById<View>(R.id.chapter_lock_iv)!!.visibility =
                if (chapters[position].isFree) View.GONE else View.VISIBLE
            // The position is read at tap time, not bind time; it is RecyclerView.NO_POSITION (-1)
            // if the row is no longer bound.
            holder.itemView.setOnClickListener { listener?.onChapterClick(holder.bindingAdapterPosition) }
        }
    }
}
