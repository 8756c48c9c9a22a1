/*
 * Turns one click into one of several unrelated actions, chosen by the clickType fixed at
 * construction and carried out on the target passed with it. onClick casts target to the type its
 * branch expects, so a listener works only when built with a matching pair; a mismatch throws
 * ClassCastException when the view is clicked. Branches keep nothing between clicks: they act on
 * the target, the settings store, the caches and analytics. A clickType with no branch does
 * nothing.
 */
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
 * The kinds that stood merged in ClickDispatcher and need classes no file holds (DramaPreviewRuleActivity,
 * ESBookListActivity, SettingsManager, HttpClientManager, HistoryFloatController...) or library
 * internals under shrunk names (Glide, TradPlus ADX, MaterialDatePicker, MAX native views, Navigation,
 * PlayerControlView). Left out of the build; ClickDispatcher keeps the app's kinds.
 */
class ClickDispatcherKinds(private val target: Any, private val clickType: Int) : View.OnClickListener {
    /**
     * clickType is read on every click, so one listener always runs the same branch; values such
     * as 0, 1, 5 or 7 reach the empty else.
     */
    override fun onClick(v: View) {
        when (clickType) {
            // Flips the holder's auto-brightness flag, then acts on the new mode: if it was off
            // (wasAuto false), auto is saved as true and the toggle icon turns on; if it was on,
            // the reverse.
            2 -> {
                val holder = target as BrightnessHolder
                val wasAuto = holder.isAutoBrightness
                holder.isAutoBrightness = !wasAuto
                if (!wasAuto) {
                    holder.toggleIcon.setImageResource(R.drawable.toggle_on)
                    SettingsManager.getInstance()
                    SettingsStore.putBoolean("read_brightness_is_auto", true)
                    // Turning auto on applies the current system brightness to this window only
                    // and keeps that value in the holder.
                    val brightness = BrightnessUtils.getSystemBrightness(holder.activity)
                    holder.systemBrightness = brightness
                    BrightnessUtils.setWindowBrightness(holder.activity, brightness)
                } else {
                    holder.toggleIcon.setImageResource(R.drawable.toggle_off)
                    SettingsManager.getInstance()
                    SettingsStore.putBoolean("read_brightness_is_auto", false)
                    SettingsManager.getInstance()
                    // Turning auto off restores the last saved progress, or 40 when none was
                    // saved, both in the holder and in the window.
                    val progress = SettingsStore.getInt("read_brightness_progress", 40)
                    holder.brightnessProgress = progress
                    BrightnessUtils.setWindowBrightness(holder.activity, progress)
                }
            }
            // Play button: a playing player is paused with its controls left visible, while any
            // other state, a null player included, goes through resumeOrPause.
            3 -> {
                EventTracker.getInstance().logEvent("playIv_click")
                val mediaPlayer = target as DetailMedia3Player
                val player = mediaPlayer.player
                val handler = mediaPlayer.stateHandler
                if (player != null && player.isPlaying) {
                    mediaPlayer.pausePlayback()
                    mediaPlayer.binding?.controls?.visibility = View.VISIBLE
                    // Pausing cancels pending message 1, so nothing queued earlier fires while
                    // paused.
                    handler.removeMessages(1)
                } else {
                    mediaPlayer.resumeOrPause()
                    handler.removeMessages(1)
                    // Removing message 1 before sending it again keeps at most one copy pending,
                    // so each tap restarts the 3000 ms delay instead of queuing another.
                    handler.sendEmptyMessageDelayed(1, 3000)
                }
            }
            // Kinds 4 and 6 only close the activity they were built with.
            4 -> {
                (target as DramaPreviewRuleActivity).finish()
            }
            6 -> {
                (target as ESBookListActivity).finish()
            }
            // Clear cache: image disk cache, HTTP cache, the book memory and disk caches and the
            // app cache directory, in that order, after logging the click.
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
                    // The disk clear runs on this thread only when it is not the main one; on the
                    // main thread a new thread running BackgroundTask(3) does it, and this method
                    // goes on without waiting.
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
                // The label shows 0KB at once, while a background thread may still be clearing.
                binding.cacheSize.text = "0KB"
                // Double-checked creation: the second null check inside the lock stops a thread
                // that waited on the lock from building a second instance.
                if (HttpClientManager.instance == null) {
                    synchronized(HttpClientManager::class.java) {
                        if (HttpClientManager.instance == null) {
                            HttpClientManager.instance = HttpClientManager()
                        }
                    }
                }
                val manager = HttpClientManager.instance!!
                val cache = manager.cache
                // With no HTTP cache this step is skipped; an IOException from eviction is printed
                // and the book caches are still cleared.
                if (cache != null) {
                    try {
                        cache.a.evictAll()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                val bookCache = BookCacheManager.getInstance()
                // The disk cache is closed before its directory contents are deleted; an exception
                // at any step here skips the steps after it and is dropped.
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
            // Clearing the search empties the input and swaps both result lists out for the
            // history section.
            10 -> {
                val binding = target as SearchBarBinding
                binding.searchInput.setText("")
                binding.clearIcon.visibility = View.GONE
                binding.resultList.visibility = View.GONE
                binding.suggestionList.visibility = View.GONE
                binding.historyLayout.visibility = View.VISIBLE
            }
            13 -> {
                val controller = target as HistoryFloatController
                val binding = controller.binding as HistoryFloatBinding
                val thumbnail = binding.thumbnailLayout
                // The runnable is posted, so it runs after work already queued on the thumbnail
                // layout, while the cancel event below is logged at once.
                thumbnail.post(ThumbnailRunnable(controller, false, thumbnail, 0))
                EventTracker.getInstance().logEvent("bottom_history_thumbnail_click_cancel")
            }
            // The advertiser popup opens only when the ad's ext data has a non-empty
            // aboutAdvertiserLink and an activity is current.
            15 -> {
                val manager = target as InnerMediaVideoMgr
                if (manager.j.ext != null && !TextUtils.isEmpty(manager.j.ext.aboutAdvertiserLink)) {
                    val activity = GlobalInner.getInstance().activity
                    if (activity != null) {
                        val reference = WeakReference(activity)
                        // A finishing activity is skipped; any popup shown earlier is dismissed
                        // before the new one is built, stored and shown, so only one stays open.
                        if (reference.get() != null && !reference.get()!!.isFinishing) {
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
            // Kinds 16, 17, 20, 21 and 24 pass the clicked view to a call on the target and add
            // nothing of their own.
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
                // n flips from 1 to 0 and from any other value to 1.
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
            24 -> {
                PlayerControlView.b(target as PlayerControlView, v)
            }
            else -> Unit
        }
    }
}
