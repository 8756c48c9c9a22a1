/*
 * Drives one shared ExoPlayer for a detail screen. It moves the player view between bound layouts
 * and switches cover, content and video visibility. It gates play and pause on `autoPlay` and
 * `playerRelease`, and saves the current episode's progress as a history row. Saving runs on the
 * IO dispatcher and also fires completion-rate events, each at most once per token, with
 * thresholds taken from remote config. The companion holds a lazily built singleton and flows that
 * other code collects. Instances must be created on a thread with a Looper, because both handlers
 * bind to it.
 */
package unnamed

import com.zenvovia.happy.look.database.HistoryBean
import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.detail.bean.OverallCompletionRateConfig
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

class DetailMedia3Player {

    companion object {
        /**
         * This is a StateFlow, so a new collector gets the latest value at once.
         */
        @JvmField
        val progressFlow = MutableStateFlow(PlayProgress(0, 0, 0))
        /**
         * These shared flows have no replay and no buffer: `emit` suspends until collectors take
         * the value, and with no collectors the value is dropped.
         */
        @JvmField
        val commandFlow = MutableSharedFlow<Any>()
        @JvmField
        val resultFlow = MutableSharedFlow<Any>()

        /**
         * The instance is created on first access under a lock, and that first access must come
         * from a thread with a Looper.
         */
        val instance: DetailMedia3Player by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DetailMedia3Player() }

        /**
         * Pending messages are cleared on every call, and a new message 1 is sent only when the
         * player is ready and actually playing, so at most one stays queued.
         */
        @JvmStatic
        fun updateProgressHandler(player: DetailMedia3Player) {
            with(player) {
                val isPlaying = exoPlayer != null && exoPlayer?.playbackState == Player.STATE_READY && exoPlayer?.isPlaying == true
                if (isPlaying) {
                    progressHandler.removeCallbacksAndMessages(null)
                    progressHandler.sendEmptyMessage(1)
                } else {
                    progressHandler.removeCallbacksAndMessages(null)
                }
            }
        }

        // 只显示内容视图，隐藏播放器相关视图
        @JvmStatic
        fun hidePlayer(player: DetailMedia3Player) {
            // In this state the content view is the only one of the four left visible, unlike
            // `showPlayer` and `showVideo`.
            player.playViews?.container?.visibility = View.GONE
            player.playViews?.cover?.visibility = View.GONE
            player.playViews?.placeholder?.visibility = View.GONE
            player.playViews?.content?.visibility = View.VISIBLE
        }

        /**
         * Does its database work directly, and `savePlayProgress` calls it on Dispatchers.IO. With
         * a null context nothing happens, not even the insert.
         */
        @JvmStatic
        fun reportCompletionRate(player: DetailMedia3Player, mDrama: HistoryBean) {
            player.context?.let {
                val mDB = AppDatabase.getInstance(it).historyDao()
                mDB.insert(mDrama)
                // The rate is read after the insert of this episode's row.
                val completionRate = mDB.getCompletionRate().toDouble()
                Logger.log("DetailMedia3ExoPlay", "report_drama_completion rate:$completionRate")
                // Any failure to read or parse the config leaves `configs` null, so no event
                // fires, although the row is already inserted.
                val configs: List<OverallCompletionRateConfig>? = try {
                    //获取自定义的完成率打点
                    val completionRateConfig = RemoteConfigManager2.getStringValue("drama_overall_completion_rate_event")

                    //若没有配置，使用默认配置
                    val json = if (TextUtils.isEmpty(completionRateConfig)) {
                        """[{"rate":0.25,"token":"rp1ua0"}]"""
                    } else {
                        completionRateConfig
                    }
                    //解析配置到配置类中
                    Gson().fromJson<List<OverallCompletionRateConfig>>(json, object : TypeToken<List<OverallCompletionRateConfig>>() {}.type)
                } catch (e: Exception) {
                    Logger.log("RemoteConfigManager", "getOverallCompletionRate Exception: ${e.message}")
                    null
                }
                // Thresholds are checked from lowest to highest, and one call can fire several: a
                // rate of 0.6 with unflagged thresholds 0.25 and 0.5 fires both.
                configs?.sortedBy { it.rate }?.forEach { config ->
                    val key = "report_drama_completion_${config.token}"
                    val sharedPreferences = AppContextHolder.getContext()
                        .getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
                    // The flag key uses the token, so each token fires at most once per app data,
                    // and a flagged token is skipped even if its rate changes.
                    if (!sharedPreferences.getBoolean(key, false)) {
                        // The small epsilon lets a rate such as 0.2499999999 from floating-point
                        // arithmetic still reach a 0.25 threshold.
                        val currentRate = completionRate.toDouble() + 0.000000001
                        if (currentRate >= config.rate) {
                            // 达到指定比例，报送埋点，并标记为已发送
                            EventTracker.getInstance().logEvent("drama_completion_${config.rate}_p")
                            // The event name carries the rate, e.g. `drama_completion_0.25_p`,
                            // while the stored flag carries the token.
                            AppContextHolder.getContext()
                                .getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
                                .edit().putBoolean(key, true).apply()

                            Logger.log("DetailMedia3ExoPlay", "report_drama_completion token:${config.token} rate:${config.rate}")
                        }
                    }
                }
            }
        }
    }

    /**
     * While this is null, `savePlayProgress` writes no history row and fires no completion events.
     */
    @JvmField
    var context: Context? = null
    /**
     * This is null until assigned elsewhere, and each method here does nothing with the player
     * when it is null.
     */
    @JvmField
    var exoPlayer: ExoPlayer? = null
    /**
     * This single view is moved from container to container by `attachToView`.
     */
    @JvmField
    var playView: PlayerView? = null
    /**
     * While this is null, `savePlayProgress` saves nothing.
     */
    @JvmField
    var mDrama: PlayMediaItem? = null
    /**
     * While this is false, `resumeOrPause` only pauses.
     */
    @JvmField
    var autoPlay:Boolean = false
    @JvmField
    var playViews: PlayerViews? = null
    /**
     * Any nonzero value stops `resumeOrPause` from starting playback.
     */
    @JvmField
    var playerRelease = 0
    @JvmField
    var mLastPosition = -1L
    @JvmField
    var mLastDuration = -1L
    /**
     * The scope uses a plain Job, not a supervisor, so one failing child cancels its other work.
     */
    @JvmField
    val mScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Both handlers bind to the constructing thread's Looper, and the `!!` throws on a thread
     * without one.
     */
    @JvmField
    val progressHandler = PlayerHandler(this, Looper.myLooper()!!, 1)
    @JvmField
    val mHandler = PlayerHandler(this, Looper.myLooper()!!, 0)
    @JvmField
    val playLock = Mutex()
    @JvmField
    var playId = ""
    @JvmField
    var playRetryCount = 3

    /** When the current load started (-1: none timed), when playing last started, and the failed plays of this item. */
    var lastProgressMs = -1L
    var lastDurationMs = 0L
    var mTryErrorCount = 0

    /** Drops the episode of the previous drama: the player stops and forgets its item. */
    fun reset() {
        exoPlayer?.stop()
        exoPlayer?.clearMediaItems()
        // With `mDrama` cleared, a later `savePlayProgress` writes no row for the dropped episode.
        mDrama = null
    }

    fun pausePlayback() {
        // Only a player that is playing gets paused; a null or already paused player is left
        // alone.
        if (exoPlayer != null && !exoPlayer!!.isPlaying) {
            return
        }
        if (exoPlayer != null) {
            exoPlayer!!.pause()
        }
    }

    fun resumeOrPause() {
        // With `autoPlay` on and `playerRelease` zero, this never pauses. It only starts a paused
        // player that is in STATE_READY, so a buffering one is left as it is.
        if (!autoPlay) {
            if (exoPlayer != null) {
                exoPlayer!!.pause()
            }
            return
        }
        if (playerRelease != 0) {
            if (exoPlayer != null) {
                exoPlayer!!.pause()
            }
            return
        }
        if (exoPlayer == null || !exoPlayer!!.isPlaying) {
            if (exoPlayer != null && exoPlayer!!.playbackState == Player.STATE_READY) {
                if (exoPlayer != null) {
                    exoPlayer!!.play()
                }
            }
        }
    }

    suspend fun savePlayProgress() {
        // Collectors see progress reset to zero before the history row is saved (here and on the
        // backend).
        emitInitialPlayEvent()
        // The item is copied to a local so that the check and the row below use the same item even
        // if `reset` runs during the suspension.
        val col = mDrama
        if (col != null) {
            // Position and duration are read on the calling thread before switching to IO, and
            // both are 0 when there is no player.
            val startProgress = exoPlayer?.currentPosition ?: 0L
            val totalProgress = exoPlayer?.duration ?: 0L
            val currentTime = System.currentTimeMillis()
            Logger.log("DetailMedia3ExoPlay", "savePlayProgress:mDrama_id:${col.drama_id} mChapter_id:${col.chapter_id} chapter_index:${col.chapter_index} progress:$startProgress")

            // The insert, the completion events and the upload all run on IO, and the function
            // resumes on the caller's dispatcher after them.
            withContext(Dispatchers.IO) {
                reportCompletionRate(
                    this@DetailMedia3Player,
                    HistoryBean(
                        col.drama_id, col.chapter_id, col.drama_title, col.drama_cover, col.chapter_name,
                        col.chapters, col.chapter_index, startProgress, totalProgress, currentTime,
                        col.chapter_desc, col.preview_end_time, col.min_chapter_index
                    )
                )
                // The saved row goes to the backend's watch history too, as the Shorts player's
                // does; a failed upload leaves the local row as it is.
                try {
                    WatchHistoryReporter.report(col.drama_id)
                } catch (e: Exception) {
                    Logger.log("DetailMedia3ExoPlay", "savePlayProgress upload: ${e.message}")
                }
            }

        }
    }

    /**
     * Only 0.75, 1.25, 1.5 and 2 pass through, by exact float match; any other value, such as 1.75
     * or 3, sets normal speed 1.
     */
    fun setPlaySpeed(speed: Float) {
        with(exoPlayer) {
            when(speed) {
                0.75f,1.25f,1.5f, 2F -> this?.setPlaybackSpeed(speed)
                else -> this?.setPlaybackSpeed(1f)
            }
        }
    }

    /**
     * Moves the shared `playView` into a new layout. Emptying the old container first detaches the
     * view from its old parent, which `addView` requires.
     */
    fun attachToView(binding: PlayerViews, collectImg: AppCompatImageView) {
        // 清理旧视图
        playViews?.container?.removeAllViews()
        playViews?.placeholder?.visibility = View.GONE
        playViews?.content?.visibility = View.VISIBLE
        // From here on `playViews` is the new layout, so a container click listener left on an
        // older layout stops forwarding clicks.
        playViews = binding
        with(binding) {
            placeholder.visibility = View.GONE
            cover.visibility = View.GONE
            content.visibility = View.VISIBLE
            subtitle.visibility = View.GONE
        }
        // `showPlayer` makes the cover visible again right after the block above hid it, so the
        // cover shows until `showVideo` runs.
        showPlayer()
        playViews?.container?.apply {
            removeAllViews()
            addView(playView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        playViews?.subtitle?.apply {
            // Subtitles use fixed 30sp white outlined text with no background or window colour.
            setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
            setStyle(
                CaptionStyleCompat(
                    Color.WHITE,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT, // 不使用背景颜色
                    CaptionStyleCompat.EDGE_TYPE_OUTLINE,
                    Color.TRANSPARENT,
                    null
                )
            )
        }
        // Through `resumeOrPause`, this button can start a paused, ready video but never pauses a
        // playing one.
        playViews?.collectButton?.setOnClickListener {
            resumeOrPause()
        }
        playViews?.container?.setOnClickListener {
            // Listeners on layouts attached earlier stay set, and this check keeps them from
            // clicking `collectImg`.
            if (playViews == binding) {
                collectImg.performClick()
            }
        }
    }

    /**
     * Shows container, cover and content together with the placeholder hidden; `hidePlayer` and
     * `showVideo` give the other two states.
     */
    fun showPlayer() {
        // 显示相关UI组件
        playViews?.container?.visibility = View.VISIBLE
        playViews?.cover?.visibility = View.VISIBLE
        playViews?.content?.visibility = View.VISIBLE
        playViews?.placeholder?.visibility = View.GONE

    }

    // 只显示播放器视图
    fun showVideo() {
        // Only the container stays visible, so nothing covers the playing video.
        playViews?.container?.visibility = View.VISIBLE
        playViews?.cover?.visibility = View.GONE
        playViews?.placeholder?.visibility = View.GONE
        playViews?.content?.visibility = View.GONE

    }

    /** Once playing or ready the spinner goes and, while playing, the video replaces the cover. */
    fun showLoadingView() {
        playViews?.loadingView?.visibility = View.GONE
        if (exoPlayer?.isPlaying == true) showVideo()
    }

    /** Idle or failed: no spinner, the cover shows again. */
    fun resetViewVisibility() {
        playViews?.loadingView?.visibility = View.GONE
        // This returns to the cover-over-container state, not to `hidePlayer`'s content-only
        // state.
        showPlayer()
    }

}
