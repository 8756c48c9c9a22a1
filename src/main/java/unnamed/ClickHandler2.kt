package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.detail.abtest.a.DramaDetailActivity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity
import com.teltavik.estory.free.reader.dreame.gp.us.ui.views.RobotMediumTextView
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookHistoryBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.AuthorBookEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookDetailEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.RecommendationEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.user.UserPersist
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Routes every click through one listener: kind picks the branch, and target and data are cast to
 * the types that branch expects. A mismatched pair throws ClassCastException on click, not at
 * construction.
 */
class ClickHandler2(val kind: Int, val target: Any?, val data: Any?) : View.OnClickListener {

    /**
     * Fixed to kind 26, with the delegate as target and the bean as data.
     */
    constructor(delegate: BookMallTripleDelegate, tabName: String?, bean: BookMallEntity.DetailBean) :
            this(26, delegate, bean)

    override fun onClick(view: View?) {
        val data = data
        val target = target
        when (kind) {
            0 -> {
                val viewHolder = data as ViewCacheHolder
                val delegate = target as BaseItemDelegate
                val adapterPosition = viewHolder.adapterPosition
                val bannerDetail = delegate.pageClickHandler
                // -1 means the holder is not bound to an adapter position, so the click is
                // dropped.
                if (bannerDetail != null && adapterPosition != -1) {
                    // Maps the adapter position onto an index within dataList.size. The listener
                    // gets that index, but the pager below is moved with the raw adapter position.
                    val positionInList =
                        AppUtils4.getRealPosition(adapterPosition, delegate.dataList.size)
                    val topBannerHorizontalManger = bannerDetail
                    val viewPager = topBannerHorizontalManger.bannerViewPager as BannerViewPager<*>
                    (topBannerHorizontalManger.pageClickListener as PageClickCallback).onPageClick(positionInList)
                    if (topBannerHorizontalManger.isScrollOnClick) {
                        viewPager.f.setCurrentItem(adapterPosition)
                    }
                }
            }

            1 -> {
                val delegate2 = target as BookRankGridItem
                AnalyticsCompanion.getInstance()
                val detailBean = data as BookMallEntity.DetailBean
                // The source string is the delegate's tabName plus "_Tab". A null tabName would
                // give "null_Tab" under Kotlin string concatenation.
                ESBookDetailActivity.gotoActivity(
                    delegate2.context,
                    detailBean.id,
                    detailBean.name,
                    delegate2.tabName + "_Tab"
                )
            }

            2 -> {
                val gridItemHolder = target as BookRankGridItemHolder
                val detailBean2 = data as BookMallEntity.DetailBean
                ESBookDetailActivity.gotoActivity(
                    gridItemHolder.context,
                    detailBean2.id,
                    detailBean2.name,
                    ""
                )
            }

            3 -> {
                val delegate3 = target as LoginInterceptor
                AnalyticsCompanion.getInstance()
                val detailBean3 = data as BookMallEntity.DetailBean
                ESBookDetailActivity.gotoActivity(
                    delegate3.context,
                    detailBean3.id,
                    detailBean3.name,
                    delegate3.tabName + "_Tab"
                )
            }

            4 -> {
                val adapter = target as AuthorHolder1
                val itemsBean = data as AuthorBookEntity.ItemsBean
                SReaderActivity.gotoActivity(
                    adapter.context, itemsBean.id, itemsBean.name,
                    itemsBean.author, itemsBean.cover, "WriteRec"
                )
            }

            5 -> {
                val adapter2 = target as AuthorHolder2
                val itemsBean2 = data as AuthorBookEntity.ItemsBean
                SReaderActivity.gotoActivity(
                    adapter2.context, itemsBean2.id, itemsBean2.name,
                    itemsBean2.author, itemsBean2.cover, "WriteRec"
                )
            }

            6 -> {
                val activity = data as DramaDetailActivityForB
                val binding = activity.mBinding as DetailDramaBinding
                val viewRoot = binding.speedLayout
                // Stays 1.0 unless a controller, player and playback parameters are all present.
                var speed = 1.0f
                val familyLoader = activity.playerController
                if (familyLoader != null) {
                    val player = familyLoader.player
                    if (player != null) {
                        val playbackParameters = player.playbackParameters
                        if (playbackParameters != null) {
                            speed = playbackParameters.speed
                        }
                    }
                }
                val blur = target as BlurTaskManager
                // Preselect the offered speed closest to the current playback speed
                val speeds = floatArrayOf(0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
                var nearest = speeds[0]
                var distance = abs(nearest - speed)
                // Checks indices 1 to 4 against index 0. A strict comparison keeps the earlier,
                // slower speed on a tie. For example, 0.875 is 0.125 from both 0.75 and 1.0, so
                // 0.75 stays selected. At 1.1, the distance to 1.0 is 0.1 and to 1.25 is 0.15, so
                // 1.0 is chosen.
                for (i in 1 until 5) {
                    val julianDay = speeds[i]
                    val value = abs(julianDay - speed)
                    if (distance.compareTo(value) > 0) {
                        nearest = julianDay
                        distance = value
                    }
                }
                blur.setSelectedSpeed(nearest)
                val popupWindow = blur.popupWindow as PopupWindow
                popupWindow.showAsDropDown(viewRoot)
                val popupView = blur.contentView as View
                // The 0.75 row and its divider are hidden after the popup is shown, even when 0.75
                // was the preselected speed.
                popupView.findViewById<View>(R.id.speed075).visibility = View.GONE
                popupView.findViewById<View>(R.id.speed075Line).visibility = View.GONE
            }

            7 -> {
                val adapter3 = target as BookDetailAdapter
                AnalyticsCompanion.getInstance()
                val recommendationEntity = data as RecommendationEntity
                ESBookDetailActivity.gotoActivity(
                    adapter3.context,
                    recommendationEntity.id,
                    recommendationEntity.name,
                    "BookDetailAdapter"
                )
            }

            8 -> {
                val listHolder = target as HotListHolder
                AnalyticsCompanion.getInstance()
                val hotListBean = data as BookMallEntity.HotListBean
                ESBookDetailActivity.gotoActivity(
                    listHolder.context, hotListBean.id, hotListBean.name,
                    listHolder.tabName + "_Tab"
                )
            }

            9 -> {
                val listHolder2 = target as PotentialListHolder
                AnalyticsCompanion.getInstance()
                val potentialListBean = data as BookMallEntity.PotentialListBean
                ESBookDetailActivity.gotoActivity(
                    listHolder2.context, potentialListBean.id, potentialListBean.name,
                    listHolder2.tabName + "_Tab"
                )
            }

            10 -> {
                val map = HashMap<String, Any?>()
                val bean = target as BookHistoryBean
                map["BookName"] = bean.title
                AnalyticsCompanion.getInstance()
                val view = data as TabInfoHolderItem
                SReaderActivity.gotoActivity(
                    view.activity, bean.bookId, bean.title,
                    bean.author, bean.cover, "Float_View"
                )
                // The reader is launched first. The float view is dismissed afterwards, and only
                // when autoDismiss is set.
                if (view.autoDismiss) {
                    view.dismissFloatView()
                }
            }

            11 -> {
                val fragment3 = target as BookDetailFragment
                val map2 = HashMap<String, Any?>()
                val bookinfo = data as BookDetailEntity
                map2["BookName"] = bookinfo.name
                map2["BookId"] = bookinfo.id
                AnalyticsCompanion.getInstance()
                SReaderActivity.gotoActivity(
                    fragment3.context, bookinfo.id, bookinfo.name,
                    bookinfo.author, bookinfo.cover, "ReadMore"
                )
            }

            12 -> {
                EventTracker.getInstance().logEvent("bottom_history_thumbnail_click")
                val adapter4 = target as RemoteConfig
                val item = data as EpisodeInfo
                val itemForPlay = DetailItemForPlay(
                    item.dramaId,
                    item.dramaName,
                    item.coverUrl,
                    item.episodeId,
                    "",
                    item.episodeIndex,
                    item.totalEpisodes,
                    null
                )
                val viewRoot2 = adapter4.parentGroup
                // The parent group's context must be an Activity, or this cast throws.
                val activity2 = viewRoot2.context as Activity
                DramaDetailActivity.start(activity2, itemForPlay, "bottom_history_thumbnail")
            }

            13 -> {
                val holders = target as ClassificationHolder
                val book = data as Pair<*, *>
                // Runs in the holder's lifecycleScope, so the work is cancelled when that
                // lifecycle is destroyed.
                holders.lifecycleOwner.lifecycleScope.launch(block = PairFlowEmitter(book, null))
            }

            14 -> {
                val holders2 = target as BannerItemBinding
                // Nothing happens when the banner has no data list or an empty one.
                val info = holders2.banner.data ?: return
                val dramaInfo = info.isNotEmpty()
                if (dramaInfo) {
                    val adapter5 = data as HomeListAdapter
                    // currentIndex must lie within the banner data, or this throws
                    // IndexOutOfBoundsException. A null entry is skipped without logging.
                    val item2 = info[adapter5.currentIndex]
                    if (item2 != null) {
                        EventTracker.getInstance().logEvent("main_recommend_browse")
                        val dramaItem = item2 as DramaInfoItem
                        adapter5.clickListener?.handleItem(dramaItem, "RECOMMEND")
                    }
                }
            }

            15 -> {
                // Ignore clicks that come within 2 seconds of the last handled one
                val uptime = SystemClock.elapsedRealtime()
                // The last-click time is stored as a tag on target, not on the clicked view. Every
                // click routed through the same target shares one 2-second window.
                val callback = target as View
                val tag = callback.getTag(R.id.clickLastTimeKey) as? Long
                // With no tag yet, the last time counts as 0. elapsedRealtime counts from boot, so
                // a first click passes once the device has been up for 2 s.
                val lastTime = tag ?: 0L
                val interval = 2000L
                val b = uptime - lastTime
                // Example: if the last handled click was at 10,000 ms, a click at 11,500 is
                // dropped (1,500 < 2,000) and one at 12,000 is handled. Dropped clicks do not move
                // the stored time.
                if (b < interval) return else {
                    callback.setTag(R.id.clickLastTimeKey, uptime)
                    // Throws if the click arrives with a null view.
                    val clickedView = view!!
                    val data2 = data as ((View) -> Unit)
                    data2.invoke(clickedView)
                }
            }

            16 -> {
                val adapter7 = target as PageAdapter
                val allMsgRbj = adapter7.pageListener
                // With no page listener, the click does nothing, not even the tracking map.
                if (allMsgRbj != null) {
                    val pageView = allMsgRbj.pageView
                    val map3 = HashMap<String, Any?>()
                    val chapterInfo = data as ConfigHolder
                    map3["book_name"] = chapterInfo.bookName
                    map3["book_id"] = chapterInfo.bookId
                    map3["chapter_name"] = chapterInfo.chapterName
                    map3["chapter_id"] = chapterInfo.chapterId
                    map3["next_lock"] = chapterInfo.nextLock.toString()
                    AnalyticsCompanion.getInstance()
                    try {
                        // Free access or VIP skips the lock check and turns the page directly.
                        // Otherwise the next chapter decides between an unlock request and a page
                        // turn.
                        if (!ReaderUtils.getInstance().hasFreeAccess() && !UserPersist.isVip()) {
                            val pageFactory = pageView.pageLoader
                            val list = pageFactory.chapterList
                            val nextChapterIndex = pageFactory.currentChapterIndex + 1
                            // On the last chapter, currentChapterIndex + 1 is past the list. The
                            // resulting exception lands in the catch below, so the click ends with
                            // a printed stack trace and no page turn.
                            val nextChapter = list[nextChapterIndex] as ChapterItem
                            if (!nextChapter.isUnlocked) {
                                pageView.unlockChapter(
                                    nextChapter.chapterId,
                                    nextChapter.unlockCost,
                                    PageUnlockListener(pageView, nextChapter)
                                )
                            } else {
                                pageView.turnToNextChapter()
                            }
                        } else {
                            pageView.turnToNextChapter()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            17 -> {
                val view2 = target as RankFragment
                val rankViewModel = view2.viewModelLazy.value
                val dataCallback2 = data as ContinuationCreator
                val callback2 = ListUpdateHandler2(dataCallback2, view2, 1)
                // Launched in viewModelScope, so loading is tied to the ViewModel's lifetime
                // rather than to the fragment's view.
                rankViewModel.viewModelScope.launch(
                    block = PlaceListFetcher(rankViewModel, callback2, null)
                )
            }

            18 -> {
                val view3 = target as AnimationHost
                val binding2 = view3.ratingBar
                val rating = binding2.rating
                val popupId = data as RateUsDialog
                // Ratings of 4 and above go to the store listing. Anything lower opens an email
                // chooser.
                if (rating >= 4.0f) {
                    try {
                        val context = appContext.getContext()
                        val uri =
                            Uri.parse("market://details?id=" + context.packageName)
                        val intent = Intent("android.intent.action.VIEW", uri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                        // When no app can open the market: URI, this throws
                        // ActivityNotFoundException before the flag is written. The web fallback
                        // below therefore leaves rate_us_show unchanged.
                        context.startActivity(intent)
                        val editor = appContext.getContext()
                            .getSharedPreferences(appContext.getContext().packageName, Activity.MODE_PRIVATE)
                            .edit()
                        editor.putBoolean("rate_us_show", true)
                        editor.apply()
                    } catch (e: ActivityNotFoundException) {
                        val url =
                            "https://play.google.com/store/apps/details?id=" + popupId.context!!.packageName
                        popupId.context!!.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(url)
                            )
                        )
                    }
                    // The dialog is dismissed whether the store page or the web fallback was
                    // opened.
                    popupId.dismiss()
                } else {
                    var activity12 = popupId.activity2
                    try {
                        var intent2 = Intent("android.intent.action.SEND")
                        intent2.putExtra("android.intent.extra.EMAIL", arrayOf("support@app.example"))
                        intent2.type = "message/rfc822"
                        intent2.putExtra("android.intent.extra.SUBJECT", activity12.resources.getString(com.wang.avi.R.string.app_name))
                        intent2.putExtra("android.intent.extra.TEXT", AppUtils5.getDeviceInfo(activity12))
                        // Gmail is targeted directly only when it is installed. Otherwise any mail
                        // app in the chooser can handle the message.
                        if (AppUtils5.isGmailInstalled(activity12)) intent2.setPackage("com.google.android.gm")
                        activity12.startActivity(Intent.createChooser(intent2, "Select email application."))
                        // Written only after startActivity returned. Any exception in this branch
                        // is swallowed and skips the flag, but the dialog is still dismissed.
                        val editor2 = appContext.getContext().getSharedPreferences(appContext.getContext().packageName, Context.MODE_PRIVATE).edit()
                        editor2.putBoolean("rate_us_show", true)
                        editor2.apply()
                    } catch (e: Exception) {
                        e.message
                    }
                    popupId.dismiss()
                }
                // Logged in both branches, even when neither the store nor email could be opened.
                val tracker = EventTracker.getInstance()
                val srcString = when (RateSource.currentSource) {
                    0 -> "5_watch"
                    1 -> "10%_watch"
                    2 -> "80%_watch"
                    3 -> "recommend_popup"
                    4 -> "new_popup"
                    5 -> "history"
                    6 -> "favorite"
                    7 -> "fovorite_list"
                    else -> "other"
                }
                // The rating is truncated for the event: 3.5 is reported as "3" and 4.5 as "4".
                tracker.logEventWithParams("rate_success", MapUtils2.mapOf(Pair("fromPage", srcString), Pair("rate_level", rating.toInt().toString())))
            }

            19 -> {
                var dialog2 = data as MpConfigHolder
                val layout = dialog2.refreshIv
                var poster = target as BackRecommendDialog
                var anim = layout.animation
                // A rotation that has started and not ended means a refresh is already running.
                // Further clicks are ignored until it finishes, so loads never overlap.
                val animHosting = anim != null && anim.hasStarted() && !anim.hasEnded()
                if (!animHosting) {
                    layout.startAnimation(poster.rotateAnimation)
                    val ctx = poster.activity
                    // The rotation still starts when the activity is inactive, but no load is
                    // launched.
                    if (ActivityStateUtils.isActive(ctx)) {
                        ctx.lifecycleScope.launch(block = PageLoadCoroutine(dialog2, poster, null))
                    }
                }
            }

            20 -> {
                val manga = target as AuthorBookAdapter
                AnalyticsCompanion.getInstance()
                val newRec = data as AuthorBookEntity.ItemsBean
                ESBookDetailActivity.gotoActivity(manga.context, newRec.id, newRec.name, "author_book")
            }

            21 -> {
                var blur = target as SearchResultAdapter
                var tag = data as SubTagLabelBinding
                blur.onTagClick?.invoke(tag.tagText.text.toString())
            }

            22 -> {
                var result = target as SearchResultAdapter
                var locid = data as TagLabelItemBinding
                result.onTagClick?.invoke(locid.labelText.text.toString())
            }

            23 -> {
                var people = HashMap<String, Any?>()
                var book = target as BookEntity
                people["BookName"] = book.name
                AnalyticsCompanion.getInstance()
                var holder = data as SearchHistoryAdapter
                ESBookDetailActivity.gotoActivity(holder.activity, book.id, book.name, "search")
            }

            24 -> {
                var blur = target as SearchHistoryAdapter
                var imgRank = data as RobotMediumTextView
                (blur.activity as ESearchActivity?)!!.refreshSearchResult(imgRank.text.toString())
                (blur.activity as ESearchActivity?)!!.clearFocus()
            }

            25 -> {
                val request = target as BookMallTagsDelegate
                val user = HashMap<String, Any?>()
                val listBean = data as String
                user["tag"] = listBean
                user["From"] = request.fromPage
                AnalyticsCompanion.getInstance()
                // The event is posted unconditionally. The main screen is launched only when
                // AppUtils.activeInstance is non-null.
                AppEventBus.getDefault().post(PageLoadListener(20))
                val aref = request.context
                // The delegate's context must be an Activity, or this cast throws.
                val lifeRef = aref as Activity
                val user7 = AppUtils.activeInstance
                if (user7 != null) {
                    MainActivityLauncher.openMainPage(lifeRef, 1)
                }
            }

            26 -> {
                val delegate = target as BookMallTripleDelegate
                AnalyticsCompanion.getInstance()
                val book = data as BookMallEntity.DetailBean
                ESBookDetailActivity.gotoActivity(delegate.context, book.id, book.name, delegate.tabName + "_Tab")
            }

            else -> {
                // Any kind outside 0 to 26 lands here, with target cast to b and data to String.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b.a(
                    target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b,
                    data as String,
                    view
                )
            }
        }
    }
}
