/*
 * A RecyclerView adapter over the mutable items list: each row inflates DailyItemBinding, loads
 * the cover with Glide behind a placeholder and shows the title. The adapter sends no change
 * notifications when items changes, so callers must.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.net.entity.DramaInfoItem

/** The Home list's daily dramas (the part that loads more), two to a row; a click goes to listener. */
class LoadMoreAdapter : RecyclerView.Adapter<DramaViewHolder>() {
    val items = ArrayList<DramaInfoItem>()
    var listener: ((DramaInfoItem, Int) -> Any?)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaViewHolder =
        DramaViewHolder(DailyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DramaViewHolder, position: Int) {
        val binding = holder.binding as DailyItemBinding
        val item = items[position]
        Glide.with(binding.coverImage).load(item.drama_cover).placeholder(R.drawable.video_place_holder_bg)
            .into(binding.coverImage)
        binding.titleText.text = item.drama_title
        // Both listener and the position are read at click time, so a listener set after binding
        // still gets called and moves keep the index right; the position is -1 (NO_POSITION) while
        // the row is being removed.
        binding.root.setOnClickListener { listener?.invoke(item, holder.bindingAdapterPosition) }
    }
}
