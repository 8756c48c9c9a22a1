/*
 * Feeds the Home banner one full-size ImageView per drama. Glide loads each cover, and a
 * placeholder shows while the image loads.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zhpan.bannerview.BaseBannerAdapter

/** The Home banner's pages: each drama's cover, filling the page. */
class BannerAdapter(val activity: FragmentActivity) : BaseBannerAdapter<DramaInfoItem>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is built in code rather than inflated, so MATCH_PARENT comes from these
        // LayoutParams.
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // CENTER_CROP fills the page and trims a cover whose shape differs from the page.
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        // mList holds the adapter's current data; the placeholder shows until the cover arrives or
        // when the load fails.
        Glide.with(image).load(mList[position].drama_cover).placeholder(R.drawable.video_place_holder_bg).into(image)
    }
}
