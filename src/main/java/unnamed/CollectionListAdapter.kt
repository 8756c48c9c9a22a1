package unnamed

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R

class CollectionListAdapter(
    val activity: FragmentActivity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One flag picks the layout for every row, so all rows share a view type.
     */
    var singleMode = false

    val items = ArrayList<CollectItem>()

    var collectListener: AdapterItemListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Type 0 inflates the item layout and any other type inflates the video layout.
        return if (viewType == 0) {
            val binding = CollectItemBinding.inflate(inflater, parent, false)
            DramaViewHolder(binding.root)
        } else {
            val binding = CollectVideoBinding.inflate(inflater, parent, false)
            DramaViewHolder(binding.root)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (singleMode) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates DramaViewHolder.
        val viewHolder = (holder as DramaViewHolder)
        val viewBinding = viewHolder.binding
        val cacheStrategy = CacheStrategyOption.strategy
        // The branch is chosen by binding class, and any other binding is left unbound.
        when(viewBinding) {
            is CollectItemBinding -> {
                val item = items[position]

                com.bumptech.glide.a.e(viewBinding.root.context).l(item.coverUrl).f(R.drawable.video_place_holder_bg)
                    .k(R.drawable.video_place_holder_bg).b().e(cacheStrategy)
                    .D(viewBinding.cover)

                viewBinding.title.text = item.title

                val description = viewBinding.description
                description.visibility = View.VISIBLE
                // When updateStatus is 0, one episode is left out of the total. For example, 20
                // episodes shows 19, and 0 episodes shows -1.
                val totalEpisodes = item.episodeCount.let { if (item.updateStatus == 0) it - 1 else it }
                // The resource string is filled with the current episode and the total, then
                // parsed as HTML so its markup renders.
                description.text =
                    Html.fromHtml(
                        String.format(
                            viewBinding.root.context.getString(R.string.collect_description),
                            item.currentEpisode,
                            totalEpisodes,
                        ),
                    )
                // The last argument, 0 or 1, tells the listener which layout was tapped. The
                // position is captured at bind time.
                viewBinding.container.setOnClickListener(
                    ItemClickListener2(
                        this,
                        item,
                        position,
                        0,
                    ),
                )
            }
            is CollectVideoBinding -> {
                val item = items[position]
                com.bumptech.glide.a.e(viewBinding.root.context).l(item.coverUrl).f(R.drawable.video_place_holder_bg)
                    .k(R.drawable.video_place_holder_bg).b().e(cacheStrategy)
                    .D(viewBinding.cover)
                viewBinding.title.text = item.title
                val description = viewBinding.description
                description.visibility = View.VISIBLE
                val totalEpisodes = item.episodeCount.let { if (item.updateStatus == 0) it - 1 else it }
                description.text =
                    Html.fromHtml(
                        String.format(
                            viewBinding.root.context.getString(R.string.collect_description),
                            item.currentEpisode,
                            totalEpisodes,
                        ),
                    )
                // The icon reflects isCollected only as of the last bind, so a change needs a
                // rebind to show.
                if (item.isCollected) {
                    viewBinding.collectButton.setImageResource(R.drawable.img_collected)
                } else {
                    viewBinding.collectButton.setImageResource(R.drawable.img_collect_my_list)
                }
                viewBinding.collectButton.setOnClickListener(
                    ItemClickListener(item, this, 3, viewHolder),
                )
                viewBinding.container.setOnClickListener(
                    ItemClickListener2(
                        this,
                        item,
                        position,
                        1,
                    ),
                )
            }
            else -> {

            }
        }

    }

}
