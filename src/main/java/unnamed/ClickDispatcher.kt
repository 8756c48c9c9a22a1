package unnamed

import android.content.Intent
import android.os.Looper
import android.text.TextUtils
import android.util.LruCache
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerControlView
import androidx.navigation.NavDirections
import androidx.navigation.Navigation

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bumptech.glide.Glide
import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import com.zenvovia.happy.look.reward.activity.RewardRuleActivity
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import com.zenvovia.happy.look.ui.activity.DramaPreviewRuleActivity
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.onboarding.ObBoardingActivity
import com.zenvovia.happy.look.ui.search.SearchActivity
import com.zenvovia.happy.look.ui.views.marqueeview.MarqueeView
import com.google.android.material.datepicker.MaterialDatePicker
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookListActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESHistoryActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.author.SAuthorCenterActivity
import com.zenvovia.happy.look.ui.base.BaseActivity
import com.tp.adx.sdk.InnerMediaVideoMgr
import com.tp.adx.sdk.InnerNativeMgr
import com.tp.adx.sdk.InnerSplashMgr
import com.tp.adx.sdk.common.GlobalInner

import java.io.IOException
import java.lang.ref.WeakReference

/**
 * The branch chosen by clickType decides what target is cast to, so target must match that
 * branch's type or the cast throws. Any value from 29 upward, or below zero, treats target as
 * SAuthorCenterActivity.
 */
class ClickDispatcher(private val target: Any, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                (target as BaseActivity).netRetry(v)
            }
            1 -> {
                (target as BaseLoadingFragment).onRetryClick(v)
            }
            2 -> {
                val holder = target as BrightnessHolder
                // The flag is flipped first, but the branch tests the old value: turning auto on
                // reads the system brightness, and turning it off restores the saved progress.
                val wasAuto = holder.isAutoBrightness
                holder.isAutoBrightness = !wasAuto
                if (!wasAuto) {
                    holder.toggleIcon.setImageResource(R.drawable.toggle_on)
                    SettingsManager.getInstance()
                    SettingsStore.putBoolean("read_brightness_is_auto", true)
                    val brightness = BrightnessUtils.getSystemBrightness(holder.activity)
                    holder.systemBrightness = brightness
                    BrightnessUtils.setWindowBrightness(holder.activity, brightness)
                } else {
                    holder.toggleIcon.setImageResource(R.drawable.toggle_off)
                    SettingsManager.getInstance()
                    SettingsStore.putBoolean("read_brightness_is_auto", false)
                    SettingsManager.getInstance()
                    // With no stored progress, manual brightness falls back to 40.
                    val progress = SettingsStore.getInt("read_brightness_progress", 40)
                    holder.brightnessProgress = progress
                    BrightnessUtils.setWindowBrightness(holder.activity, progress)
                }
            }
            3 -> {
                EventTracker.getInstance().logEvent("playIv_click")
                val mediaPlayer = target as DetailMedia3Player
                val player = mediaPlayer.player
                val handler = mediaPlayer.stateHandler
                // A null player counts as not playing, so the click goes to resumeOrPause.
                if (player != null && player.isPlaying) {
                    mediaPlayer.pausePlayback()
                    mediaPlayer.binding?.controls?.visibility = View.VISIBLE
                    // While paused, any pending message 1 is cancelled. On resume it is removed
                    // and resent 3000 ms out, so at most one stays queued.
                    handler.removeMessages(1)
                } else {
                    mediaPlayer.resumeOrPause()
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1, 3000)
                }
            }
            4 -> {
                (target as DramaPreviewRuleActivity).finish()
            }

            5 -> {
                (target as ESBookDetailActivity).finish()
            }

            6 -> {
                (target as ESBookListActivity).finish()
            }
            7 -> {
                (target as ESHistoryActivity).finish()
            }
            8 -> {
                val binding = target as ActivitySettingBinding
                Analytics.getInstance()
                Analytics.logEvent("Setting_ClearCache_Click")
                if (ImageCacheManager.instance == null) {
                    ImageCacheManager.instance = ImageCacheManager(13)
                }
                ImageCacheManager.instance!!
                // Glide's disk cache may only be cleared off the main thread
                try {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        Thread(BackgroundTask(3)).start()
                    } else {
                        val glide = Glide.get(AppGlobals.context)
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            throw IllegalArgumentException("You must call this method on a background thread")
                        }
                        glide.a.f.a().clear()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The label is reset at once, even when the disk clearing was handed to another
                // thread and may still be running.
                binding.cacheSize.text = "0KB"
                // The second null check runs under the class lock, so callers racing here still
                // end up sharing one instance.
                if (HttpClientManager.instance == null) {
                    synchronized(HttpClientManager::class.java) {
                        if (HttpClientManager.instance == null) {
                            HttpClientManager.instance = HttpClientManager()
                        }
                    }
                }
                val manager = HttpClientManager.instance!!
                val cache = manager.cache
                if (cache != null) {
                    try {
                        cache.a.evictAll()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                val bookCache = BookCacheManager.getInstance()
                // The disk cache is closed before its directory is emptied. Any failure here is
                // swallowed and skips the remaining steps.
                try {
                    val memoryCache = bookCache.memoryCache as LruCache<*, *>?
                    memoryCache?.evictAll()
                    val diskCache = bookCache.getDiskCache()
                    diskCache.close()
                    FileUtils.deleteContents(diskCache.directory)
                    StorageUtils.deleteDir(CommonUtils.getCacheDir())
                } catch (e: Exception) {
                }
            }
            9 -> {
                (target as ESearchActivity).finish()
            }
            10 -> {
                val binding = target as SearchBarBinding
                // Clearing the query hides both result lists and shows the history again.
                binding.searchInput.setText("")
                binding.clearIcon.visibility = View.GONE
                binding.resultList.visibility = View.GONE
                binding.suggestionList.visibility = View.GONE
                binding.historyLayout.visibility = View.VISIBLE
            }
            11 -> {
                val fragment = target as BookDetailFragment
                val expanded = fragment.isIntroExpanded
                fragment.isIntroExpanded = !expanded
                if (!expanded) {
                    // Int.MAX_VALUE removes the line limit; collapsing returns to 3 lines.
                    fragment.introText.maxLines = Int.MAX_VALUE
                    fragment.expandArrow.setImageResource(R.drawable.up_arrow)
                } else {
                    fragment.introText.maxLines = 3
                    fragment.expandArrow.setImageResource(R.drawable.down_arrow)
                }
            }
            12 -> {
                val callback = target as AuthorBooksCallback
                val params = HashMap<String, Any?>()
                val fragment = callback.fragment
                params["BookName"] = fragment.bookDetail.name
                params["BookId"] = fragment.bookDetail.id
                Analytics.getInstance()
                val activity = fragment.activity
                val book = fragment.bookDetail
                SAuthorCenterActivity.start(activity, book.name, book.author, "WriterRec_ViewAll_Click")
            }
            13 -> {
                val controller = target as HistoryFloatController
                val binding = controller.binding as HistoryFloatBinding
                val thumbnail = binding.thumbnailLayout
                thumbnail.post(ThumbnailRunnable(controller, false, thumbnail, 0))
                EventTracker.getInstance().logEvent("bottom_history_thumbnail_click_cancel")
            }
            14 -> {
                val activity = (target as HomeListAdapter).activity
                // History opens only from MainActivity; any other host does nothing.
                if (activity is MainActivity) {
                    activity.startActivity(Intent(activity, DramaHistoryActivity::class.java))
                }
            }
            15 -> {
                val manager = target as InnerMediaVideoMgr
                // The popup is shown only when ext exists and carries a non-empty link.
                if (manager.j.ext != null && !TextUtils.isEmpty(manager.j.ext.aboutAdvertiserLink)) {
                    val activity = GlobalInner.getInstance().activity
                    if (activity != null) {
                        val reference = WeakReference(activity)
                        // A popup shown on a finishing activity has no live window to attach to,
                        // so that case is skipped.
                        if (reference.get() != null && !reference.get()!!.isFinishing) {
                            // The earlier popup is dismissed before being replaced, so at most one
                            // stays open.
                            manager.C?.dismiss()
                            val anchor = manager.B
                            val listener = AdvertiserDismissListener(manager, reference)
                            val advertiserInfo = manager.j.ext.advertiserinfo
                            val popup = AdvertiserInfoPopup(activity, anchor, listener, advertiserInfo)
                            manager.C = popup
                            popup.show(manager.B)
                        }
                    }
                }
            }
            16 -> {
                (target as InnerNativeMgr).b(v)
            }
            17 -> {
                (target as InnerSplashMgr).a(v)
            }
            18 -> {
                (target as MarqueeView).javaClass
            }
            19 -> {
                val picker = target as MaterialDatePicker<*>
                picker.A.isEnabled = picker.b().isSelectionComplete
                picker.y.toggle()
                // n alternates between 1 and 0, and any value other than 1 becomes 1.
                picker.n = if (picker.n == 1) 0 else 1
                picker.g(picker.y)
                picker.f()
            }
            20 -> {
                MaxNativeAdView.b(target as MaxNativeAd, v)
            }
            21 -> {
                Navigation.a(target as NavDirections, v)
            }
            22 -> {
                val context = (target as HomeTabFragment).mContext
                // When the context is not a FragmentActivity, null is passed on.
                val activity = if (context is FragmentActivity) context else null
                SearchActivity.start(activity, "home_bar")
            }
            23 -> {
                EventTracker.getInstance().logEvent("onboarding_skip")
                EventTracker.getInstance()
                UserProperties.setProperty("onboarding_drama_preference", "no_say")
                val activity = target as ObBoardingActivity
                // MainActivity is started before onboarding finishes, with "no_say" already
                // recorded as the preference.
                MainActivity.start(activity, 0)
                activity.finish()
            }
            24 -> {
                PlayerControlView.b(target as PlayerControlView, v)
            }
            25 -> {
                EventTracker.getInstance().logEvent("rate_cancel")
                (target as RateUsDialog).dismiss()
            }
            26 -> {
                val flows = target as PlaybackFlows
                val item = flows.mediaItem
                // Nothing happens without a media item, and a null playCallback also makes this a
                // no-op.
                if (item != null) {
                    val dramaId = item.drama_id
                    val dramaTitle = item.drama_title
                    val chapterId = item.chapter_id
                    val chapters = item.chapters
                    val dramaCover = item.drama_cover
                    val chapterIndex = item.chapter_index
                    val playUrl = item.play_url
                    val previewEndTime = item.preview_end_time
                    val play = DetailItemForPlay(
                        dramaId, dramaTitle, dramaCover, chapterId, "", chapters, chapterIndex, playUrl,
                        preview_end_time = previewEndTime
                    )
                    flows.playCallback?.onPlayItem(play)
                }
            }
            27 -> {
                (target as RewardRecordActivity).onBackPressed()
            }
            28 -> {
                (target as RewardRuleActivity).finish()
            }
            else -> {
                (target as SAuthorCenterActivity).finish()
            }
        }
    }
}
