/*
 * Reads play history entries from the app database and rebuilds the holder's tag row, one
 * clickable tag per entry. The read happens on the calling thread; all view work then runs on
 * Main. An empty list leaves the row empty.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.room.util.DBUtil
import com.zenvovia.happy.look.R
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadDramaList(holder: DramaViewHolder, adapter: SearchResultAdapter) {
    val dao = AppDatabase.getInstance(AppContextHolder.getContext()).dao()
    // Blocking read on the DAO's database: read-only, outside a transaction
    @Suppress("UNCHECKED_CAST")
    val list = DBUtil.performBlocking(dao.db, true, false, DaoLambda(29)) as List<PlayHistory>
    withContext(Dispatchers.Main) {
        // Old tags are removed first so repeated calls don't stack duplicates.
        holder.tagLayout.removeAllViews()
        for (i in list.indices) {
            val item = list[i]
            // Inflated with a null parent, so the item_tag root's layout params are dropped and
            // addView supplies defaults.
            val tagView = LayoutInflater.from(AppContextHolder.getContext()).inflate(R.layout.item_tag, null)
            val textView = tagView.findViewById<NiceTextView>(R.id.txt)
            val imageView = tagView.findViewById<ImageView>(R.id.img_back)
            textView.text = item.dramaName
            imageView.setImageDrawable(ContextCompat.getDrawable(AppContextHolder.getContext(), R.drawable.ic_more_noselect))
            textView.setTextColor(Color.WHITE)
            textView.setShapeSelectorNormal(Color.TRANSPARENT)
            // Each listener captures its own index and item, plus the whole list, for onItemClick.
            tagView.setOnClickListener(View.OnClickListener {
                onItemClick(i, item, adapter, holder, list)
            })
            holder.tagLayout.addView(tagView)
        }
    }
}
