package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R

/**
 * The Rank page's sub tabs: one title per rank list, the selected one in the accent colour. A tap
 * hands the tab's position and title to listener.
 */
class SubTabHolder : RecyclerView.Adapter<DramaViewHolder>() {
    val list = ArrayList<String>()
    var selected = 0
    var listener: ((Int, String) -> Any?)? = null

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaViewHolder =
        DramaViewHolder(ItemRankTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DramaViewHolder, position: Int) {
        val binding = holder.binding as ItemRankTitleBinding
        val title = list[position]
        binding.titleText.text = title
        binding.titleText.setTextColor(ContextCompat.getColor(holder.itemView.context,
            if (position == selected) R.color.tab_selected else R.color.color_main_text))
        binding.root.setOnClickListener { listener?.invoke(position, title) }
    }
}
