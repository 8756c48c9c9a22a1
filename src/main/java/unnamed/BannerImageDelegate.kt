/*
 * Binds a widget list item's cover image into the banner item layout, loading it with Glide.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.teltavik.estory.free.reader.dreame.gp.us.R

class BannerImageDelegate : BaseAdapterDelegate() {
    override fun getLayoutRes(): Int {
        return R.layout.item_widget_banner
    }

    override fun bind(holder: ViewCacheHolder, data: Any, pos: Int) {
        // data must be a WidgetListItem, or this cast throws ClassCastException.
        val cover = (data as WidgetListItem).cover
        holder.run {
            val img = findViewById<ImageView>(R.id.ivImg)
            // The placeholder shows until the cover loads.
            Glide.with(img).load(cover)
                .placeholder(R.drawable.video_place_holder_bg)
                .e(b70.b)
                .into(img)
        }
    }
}
