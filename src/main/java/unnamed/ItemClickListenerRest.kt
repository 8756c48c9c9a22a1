/*
 * Turns one click into the action of the screen that built the listener, picked by kind: opening a
 * book's detail, opening a book list or switching tab, resuming the current drama, asking the
 * launcher to pin a widget, or handing the click to com.applovin.impl.y1.U. The listener keeps no
 * state of its own. It reads only its constructor values and, for kinds 4 and 9, app-wide objects
 * (AppUtils2's current detail, AppHelper, EventTracker) at the moment of the click. The casts run
 * on each click, so the same instance can be reused for every click.
 */
package unnamed

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import com.zenvovia.happy.look.ui.onboarding.ObBoardingActivity
import com.zenvovia.happy.look.ui.widget.BaseWidgetProvider
import com.zenvovia.happy.look.ui.widget.WidgetActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookListActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.launch

/**
 * ItemClickListener's kinds that need what no built file holds: the book mall's holders (0
 * BookItemProvider, left out; 1, 2, 7, 8 BookMallBannerHolder, BookMallCardHolder, BookMallListHolder,
 * BookMallGridHolder, EventDispatcher, TabSwitchEvent), continue-watching's play (4,
 * ContinueWatchingPlayAction), the widget screen (9, WidgetActivity, AppHelper.requestWidgetPin) and
 * AppLovin's shrunk com.applovin.impl.y1. The listener keeps kinds 3, 5 and 6.
 *
 * One listener serves many click targets. kind picks the branch and fixes the runtime types that
 * owner, data and extra must have; a mismatch throws ClassCastException only when the view is
 * clicked.
 */
class ItemClickListenerRest(
    val owner: Any?,
    val data: Any?,
    val kind: Int,
    val extra: Any?
) : View.OnClickListener {

    // 根据kind分发到对应条目的点击处理
    override fun onClick(view: View) {
        // Kinds 3, 5 and 6, and any kind not listed here, reach the else branch, so their owner,
        // data and extra must fit that branch's casts.
        when (kind) {
            0 -> {
                // Kind 0 takes the context from the row's itemView in extra and passes the
                // provider's label plus "_Tab" as the source, so a label "Hot" is reported as
                // "Hot_Tab".
                val p = owner as BookItemProvider
                MultiTypeFactory.getInstance()
                val item = data as BookMallEntity.DetailBean
                val targetView = extra as SimpleViewHolder
                ESBookDetailActivity.gotoActivity(
                    targetView.itemView.context,
                    item.id,
                    item.name,
                    p.label + "_Tab"
                )
            }

            // Kind 1 takes the book from the banner entry in extra, and the context and source
            // ("<tabName>_Tab") from the holder's tab page. data only has to be a BookMallEntity.
            1 -> {
                val h = owner as BookMallBannerHolder
                MultiTypeFactory.getInstance()
                val pos = h.tabPage
                val tab = pos.tabName
                val label = (data as BookMallEntity).label
                val top = extra as BookMallEntity.BannerDetailBean
                ESBookDetailActivity.gotoActivity(
                    pos.context,
                    top.detail.id,
                    top.detail.name,
                    pos.tabName + "_Tab"
                )
            }

            // Kind 2: a card whose to_tab is non-empty and not "list" switches tabs through a
            // TabSwitchEvent. For example, "rank" switches to that tab, while null, "" or "list"
            // opens ESBookListActivity for the whole entity instead.
            2 -> {
                val h = owner as BookMallCardHolder
                val map = HashMap<String, String?>()
                val item = data as BookMallEntity
                map["Card"] = item.label
                MultiTypeFactory.getInstance()
                // TextUtils.isEmpty treats null as empty, so a card with no to_tab takes the list
                // branch.
                if (!TextUtils.isEmpty(item.to_tab) && "list" != item.to_tab) {
                    EventDispatcher.getDefault().post(TabSwitchEvent(item.to_tab))
                } else {
                    val itemView = extra as SimpleViewHolder
                    val intent = Intent(h.context, ESBookListActivity::class.java)
                    intent.putExtra("bean", item)
                    // The list screen's title is the text shown in the row's label_tv, read at
                    // click time, so it matches what the user saw.
                    intent.putExtra("title", (itemView.getView(R.id.label_tv) as TextView).text.toString())
                    h.context.startActivity(intent)
                }
            }

            // Kind 4 does nothing when AppUtils2 has no current detail.
            4 -> {
                val play = PlaybackFlows.Companion
                val detail = AppUtils2.getDefaultInstance().currentDetail()
                if (detail != null) {
                    // Only the detail's drama, chapter and play URL fields are filled. The other
                    // slots get empty strings, empty lists and 0.
                    val playMediaItem = PlayMediaItem(
                        detail.drama_id,
                        detail.drama_title,
                        detail.drama_cover,
                        "",
                        detail.chapter_id,
                        detail.chapter_name,
                        detail.chapters,
                        detail.chapter_index,
                        detail.play_url,
                        ArrayList(),
                        0,
                        ArrayList(),
                        "", 0
                    )
                    val h = owner as ContinueWatchingAdapter
                    val cc = h.activity
                    if (cc is AppCompatActivity) {
                        // The play action runs in the activity's lifecycleScope, so it is
                        // cancelled when the activity is destroyed. If the adapter's activity is
                        // not an AppCompatActivity, the click does nothing.
                        cc.lifecycleScope.launch(
                            block = ContinueWatchingPlayAction(
                                playMediaItem,
                                data as RateUsFlag,
                                h,
                                extra as RecommendItemBinding,
                                detail,
                                null
                            )
                        )
                    }
                }
            }

            // Kind 7 is the same as kind 2, except that owner is a BookMallListHolder.
            7 -> {
                val h = owner as BookMallListHolder
                val map = HashMap<String, String?>()
                val item = data as BookMallEntity
                map["Card"] = item.label
                MultiTypeFactory.getInstance()
                if (!TextUtils.isEmpty(item.to_tab) && "list" != item.to_tab) {
                    EventDispatcher.getDefault().post(TabSwitchEvent(item.to_tab))
                } else {
                    val itemView = extra as SimpleViewHolder
                    val intent = Intent(h.context, ESBookListActivity::class.java)
                    intent.putExtra("bean", item)
                    intent.putExtra("title", (itemView.getView(R.id.label_tv) as TextView).text.toString())
                    h.context.startActivity(intent)
                }
            }

            // Kind 8 is the same as kind 2, except that owner is a BookMallGridHolder.
            8 -> {
                val h = owner as BookMallGridHolder
                val map = HashMap<String, String?>()
                val item = data as BookMallEntity
                map["Card"] = item.label
                MultiTypeFactory.getInstance()
                if (!TextUtils.isEmpty(item.to_tab) && "list" != item.to_tab) {
                    EventDispatcher.getDefault().post(TabSwitchEvent(item.to_tab))
                } else {
                    val itemView = extra as SimpleViewHolder
                    val intent = Intent(h.context, ESBookListActivity::class.java)
                    intent.putExtra("bean", item)
                    intent.putExtra("title", (itemView.getView(R.id.label_tv) as TextView).text.toString())
                    h.context.startActivity(intent)
                }
            }

            9 -> {
                val companion = WidgetActivity.Companion
                val binding = data as ActivityWidgetLayoutBinding
                val currentItem = binding.bannerPager.currentItem
                // owner must list the widget items in the banner pager's page order. The pager's
                // current page picks the item, so page 2 pins owner[2], and an index past the
                // list's end throws.
                val item = (owner as ArrayList<*>)[currentItem] as WidgetListItem
                val flow = BaseWidgetProvider.stateFlow
                val type = item.widgetType
                val endpoint = extra as WidgetActivity
                // The pin request and the "widgets_add_click" event both carry the chosen item's
                // widgetType.
                AppHelper.requestWidgetPin(endpoint, type)
                EventTracker.getInstance().logEventWithValue("widgets_add_click", item.widgetType)
            }

            else -> {
                // data must be an Activity, and the clicked view is passed on as well.
                com.applovin.impl.y1.U(
                    owner as com.applovin.impl.y1,
                    data as Activity,
                    extra as com.applovin.impl.sdk.k,
                    view
                )
            }
        }
    }
}
