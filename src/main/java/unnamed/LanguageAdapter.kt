/*
 * RecyclerView adapter that shows each SelectableItem as a row with its name, a flag icon and a
 * check mark. onCreateViewHolder inflates a LanguageItemBinding and wraps it in a DramaViewHolder,
 * and onBindViewHolder casts back to both, so it only works with holders made here. Row styling
 * follows item.selected, and clicks go to a DramaItemClickListener built from the adapter, item
 * and position.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R

class LanguageAdapter(
    val context: Context,
    val languageList: MutableList<SelectableItem>,
    val selectable: Boolean,
    val itemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once at construction; binding uses item.selected, so changing this field alone restyles
     * no row.
     */
    var selectedPosition: Int = AppUtils2.getLanguageIndex(context)

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a DramaViewHolder around a
        // LanguageItemBinding.
        val viewHolder = holder as DramaViewHolder
        val item = languageList.get(position)
        val binding = viewHolder.binding
        (binding as LanguageItemBinding).let {
            it.nameText.text = item.name
            // Both branches set selection state, check visibility and text colour, so a recycled
            // row never keeps its previous item's look.
            if (item.selected) {
                it.container.isSelected = true
                it.checkView.visibility = View.VISIBLE
                val color = Color.parseColor("#5AAEFF")
                it.nameText.setTextColor(color)
            } else {
                it.container.isSelected = false
                it.checkView.visibility = View.GONE
                val color = Color.parseColor("#758294")
                it.nameText.setTextColor(color)
            }

            // Matching ignores case, so "PT" and "pt" both get img_pt; any other code, "en"
            // included, falls back to img_en.
            it.iconView.setImageResource(
                when {
                    item.language.equals("pt", ignoreCase = true) -> R.drawable.img_pt
                    item.language.equals("ko", ignoreCase = true) -> R.drawable.img_ko
                    item.language.equals("ja", ignoreCase = true) -> R.drawable.img_ja
                    item.language.equals("ru", ignoreCase = true) -> R.drawable.img_ru
                    item.language.equals("es", ignoreCase = true) -> R.drawable.img_es
                    else -> R.drawable.img_en
                }
            )
        }

        // A new listener is set on every bind, so it always carries the current item and position.
        holder.itemView.setOnClickListener(
            DramaItemClickListener(
                this,
                item,
                position,
                8
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = LanguageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DramaViewHolder(binding)
    }
}
