/*
 * Lists the locally stored reading history in a RecyclerView, reusing the shelf book row. The list
 * is read once from BookHirstoryHelper in onCreate and is not reloaded. A tap on a row opens the
 * reader for that book with "History" as the source.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseAppCompatActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookHistoryBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.BookHirstoryHelper
import unnamed.BaseItemAdapter
import unnamed.GlideRequestOptions
import unnamed.SimpleViewHolder

/** The reader's reading history: the books read here, the latest first; a book reopens where it stopped. */
class ESHistoryActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_es_history)
        findViewById<View>(R.id.back)!!.setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : BaseItemAdapter(R.layout.item_shelf_book, BookHirstoryHelper.getsInstance().findAllHirstoryBooks()) {
            override fun convert(holder: SimpleViewHolder, item: Any?) {
                val book = item as BookHistoryBean
                holder.setText2(R.id.book_name_tv, book.title)
                // chapterIndex counts from zero, so the 5th of 20 chapters, chapterIndex 4, reads
                // "Chapter 5/20".
                holder.setText2(R.id.book_progress_tv, "Chapter ${book.chapterIndex + 1}/${book.chapterCount}")
                // The shared shelf row has a recommendation label that this list keeps hidden.
                holder.getView<View>(R.id.recommend_tv).visibility = View.GONE
                Glide.with(this@ESHistoryActivity).load(book.cover)
                    .apply(GlideRequestOptions().placeholder(R.drawable.ic_book_loading_v))
                    .into(holder.getView<ImageView>(R.id.book_cover_iv))
                holder.itemView.setOnClickListener {
                    // Passes the stored id, title, author and cover to the reader, with "History"
                    // as the source.
                    SReaderActivity.gotoActivity(this@ESHistoryActivity, book.bookId, book.title, book.author, book.cover, "History")
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun gotoActivity(context: Context?, from: String?) {
            context ?: return
            // Does nothing for a null context; the source goes in under "from".
            context.startActivity(Intent(context, ESHistoryActivity::class.java).putExtra("from", from))
        }
    }
}
