package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.net.entity.DramaInfoItem

/** The Recommend channel's grid: each drama's cover and title; a click goes to itemClickListener. */
class RecommendHolderAdapter(private val items: List<Any>) : RecyclerView.Adapter<RecommendHolderAdapter.Holder>() {
    var itemClickListener: ((DramaInfoItem) -> Unit)? = null

    class Holder(val binding: ItemRecommendDramaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemRecommendDramaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position] as DramaInfoItem
        holder.binding.title.text = item.drama_title
        Glide.with(holder.binding.cover).load(item.drama_cover)
            .placeholder(R.drawable.video_place_holder_bg)
            .into(holder.binding.cover)
        holder.itemView.setOnClickListener { itemClickListener?.invoke(item) }
    }

    override fun getItemCount(): Int = items.size
}
