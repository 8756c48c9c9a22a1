/*
 * Binds one home banner row. When the item's drama_cover string is non-empty, the row loads it
 * into the ivImg image view through a Glide request. The row also shows its v_alpha overlay only
 * when the row index equals selectedIndex.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.teltavik.estory.free.reader.dreame.gp.us.R

class BannerItemDelegate(private val activity: Activity): BaseAdapterDelegate() {
    /**
     * Only the row whose index matches this value gets its overlay made visible, so after changing
     * it the rows must be rebound to update what is shown.
     */
    var selectedIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.item_home_recommend_banner
    }

    override fun bindViewHolder(holder: ViewCacheHolder, obj: Any?, index: Int) {
        val item = obj as DramaInfoItem
        val hostingImageView = holder.findViewById<ImageView>(R.id.ivImg)
        val viewAlpha = holder.findViewById<View>(R.id.v_alpha)
        val covers = item.drama_cover
        // With an empty cover string nothing is loaded, and the image view keeps whatever it
        // already shows.
        if (covers.length > 0) {
            val placeholderResId = R.drawable.video_place_holder_bg

            val data = covers
            val requestBuilder =
                Glide.with(hostingImageView).load(data)
                    .k(placeholderResId)
            val strategyCache = requestBuilder.e(CacheStrategyOption.b)
            strategyCache.D(hostingImageView)
        }
        if (this.selectedIndex == index) {
            viewAlpha.visibility = View.VISIBLE
        } else {
            viewAlpha.visibility = View.GONE
        }
    }
}
