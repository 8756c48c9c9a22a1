package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESHistoryActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESWebEventActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookHistoryBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity
import com.youth.banner.adapter.BannerAdapter
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * ItemClickHandler's book-mall banner kinds (0 to 2) and its navigation kind (5), left out of the
 * build: BannerAdapter.a is youth banner's renamed member, StatsManager, BannerContext,
 * ESWebEventActivity and the banner beans' fields are in no file, and androidx.navigation is not
 * among the build's libraries. One listener type serves several screens. The kind value picks the branch and decides what
 * target is cast to, so target must match kind or the cast throws.
 */
class ItemClickHandlerKinds(@JvmField val target: Any, @JvmField val position: Int, @JvmField val kind: Int) :
    View.OnClickListener {

    /**
     * The Bundle form always uses kind 5, which hands position and bundle to Navigation.b.
     */
    constructor(position: Int, args: Bundle) : this(args, position, 5)

    override fun onClick(v: View?) {
        // kind selects which screen this listener was created for
        when (kind) {
            0 -> BannerAdapter.a(target as BannerAdapter<*, *>, position, v)
            1 -> {
                val host = target as NavigationContext
                StatsManager.getInstance()
                val banner = host.bannerList[position] as BookMallEntity.BannerDetailBean
                ESBookDetailActivity.gotoActivity(host.context, banner.detail.id, banner.detail.name, "${host.tabName}_Tab")
            }
            2 -> {
                val host = target as BannerContext
                val banner = host.bannerList[position] as BookMallEntity.BannerDetailBean
                val context: Context = host.context
                if (banner.type == 1) {
                    StatsManager.getInstance()
                    ESBookDetailActivity.gotoActivity(context, banner.detail.id, banner.detail.name, "${host.tabName}_Tab")
                } else if (banner.type == 2 && !TextUtils.isEmpty(banner.link)) {
                    // A type 2 link must be JSON with type, url and title. A missing key or
                    // malformed text throws, and the error is only logged, so the click does
                    // nothing.
                    try {
                        val json = JSONObject(banner.link)
                        val type = json.getInt("type")
                        val url = json.getString("url")
                        val title = json.getString("title")
                        when (type) {
                            // Types 1, 3 and 5 are accepted but ignored, and any unlisted type
                            // shows the upgrade prompt.
                            1, 3, 5 -> Unit
                            2, 6 -> ESWebEventActivity.gotoWebActivity(context, title, url)
                            else -> ToastUtils.show("Please upgrade to the latest app version")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            5 -> Navigation.b(position, target as Bundle, v)
            else -> Unit
        }
    }
}
