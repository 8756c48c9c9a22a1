/*
 * Drives one ExoPlayer for a feed list, moving its single PlayerView into whichever ControllerView
 * is bound and wiring that item's buttons. init must run before anything else, because until then
 * player and playerView are null and every call on them does nothing. setMediaItem2 either seeks
 * within the current media or loads a new HLS stream, with an optional WebVTT subtitle, at a
 * stored start position; autoResume then decides whether playback may start. release drops the
 * media and the bound view but keeps the player, so a later bindView and setMediaItem2 reuse it.
 * The companion holds flows shared by every instance, plus extension helpers for the overlays and
 * the progress loop.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * feeds 列表播放控制器
 */
class PlayerController {
    var mediaItem: PlayMediaItem? = null

    var autoPlay = false

    var context: Context? = null

    /**
     * 控制器
     */
    var player: ExoPlayer? = null

    /**
     * 播放条目
     */
    var playerView: PlayerView? = null

    var viewHolder: ControllerView? = null

    // 外部回调
    var playCallback: ItemActionListener? = null

    /**
     * Any non-zero count makes autoResume pause instead of play.
     */
    var blockCount = 0

    val scope = CoroutineScope(Dispatchers.Main + Job())

    var coverUrl = ""

    /**
     * Looper.myLooper()!! throws when the constructing thread has no Looper, so this class must be
     * created on a Looper thread. This applies to the first access of instance too.
     */
    val progressHandler = ProgressHandler(this, Looper.myLooper()!!, 1)

    val eventHandler = ProgressHandler(this, Looper.myLooper()!!, 0)

    val mutex = Mutex()

    /** Builds the feed's ExoPlayer and its PlayerView once; later calls keep them. */
    fun init(context: Context) {
        // A second call keeps the existing player and view and also ignores the new context.
        if (player != null) return
        this.context = context
        val exoPlayer = ExoPlayer.Builder(context).build()
        player = exoPlayer
        playerView = PlayerView(context).apply {
            useController = false
            // Cues go to the page's own SubtitleView (FeedPlayerListener.onCues).
            subtitleView?.visibility = View.GONE
            this.player = exoPlayer
        }
        exoPlayer.addListener(FeedPlayerListener(this))
    }

    fun bindView(itemView: ControllerView?) {
        // Rebinding the same view is skipped, so its listeners and the attached PlayerView are not
        // set up twice.
        if (itemView == this.viewHolder) return

        // Resets the previous item to cover-only before switching, because the one PlayerView can
        // live in only one parent.
        viewHolder?.playerView?.removeAllViews()
        viewHolder?.loadingLayout?.visibility = View.GONE
        viewHolder?.coverIv?.visibility = View.VISIBLE
        this.viewHolder = itemView
        viewHolder?.run {
            loadingLayout.visibility = View.GONE
            controlLayout.visibility = View.GONE
            coverIv.visibility = View.VISIBLE
            SubtitleView.visibility = View.GONE
        }
        showPlayerView()
        viewHolder?.run {
            playerView.removeAllViews()
            // The -1, -1 sizes are MATCH_PARENT, so the video fills the item's container.
            playerView.addView(this@PlayerController.playerView, -1, -1)
        }
        viewHolder?.run {
            SubtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
            SubtitleView.setStyle(
                CaptionStyleCompat(
                    Color.WHITE,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    CaptionStyleCompat.EDGE_TYPE_OUTLINE,
                    Color.TRANSPARENT,
                    null
                )
            )
        }

        // Saves the chapter's progress, then zeroes it, so either branch of setMediaItem2 starts
        // at 0: the seekTo path and the setMediaItem start position both read progress.
        viewHolder?.playIv?.setOnClickListener {
            scope.launch {
                val mediaItem = mediaItem ?: return@launch
                savePlayProgress(mediaItem.chapter_index)
                mediaItem.progress = 0
                setMediaItem2(mediaItem, autoPlay)
            }
        }

        viewHolder?.playerView?.setOnClickListener {
            // Taps count only within the first 6 seconds. At 4,500 ms the tap opens the detail
            // page, at 7,000 ms it is ignored, and with no player the position counts as 0.
            if ((player?.currentPosition ?: 0L) > 6_000L) return@setOnClickListener
            playCallback?.onItemClick(mediaItem?.let { PlayMedia2DetailItem(it) } ?: return@setOnClickListener)
        }
        viewHolder?.progressBar?.setOnSeekBarChangeListener(object : PlayerSeekbar() {
            override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
            }

            override fun onProgressStartMove() {
                viewHolder?.dramaInfoNewLayout?.visibility = View.GONE
            }

            override fun onProgressStopMove() {
                // The bar's progress value goes straight into seekTo, so it is treated as
                // milliseconds.
                this@PlayerController.player?.seekTo(progress.toLong())
            }
        })
        viewHolder?.controlLayout?.setOnClickListener {
            // 视频异常重放
            if (player?.playerError != null) {
                // Reloads the current item only after a player error, and with autoPlay false.
                setMediaItem2(mediaItem ?: return@setOnClickListener, false)
            }
        }

        viewHolder?.tvEpisode?.setOnClickListener {
            // Passing true opens the chapter after the current one, and passing false opens the
            // current chapter itself.
            playAdjacentChapter(true)
        }

        viewHolder?.EpisodeLayout?.setOnClickListener {
            playAdjacentChapter(false)
        }

        viewHolder?.collectImg?.setOnClickListener(PlayerClickListener(this, 3))
    }

    /** After a favourite from the feed's button: the Shorts notification check (PlayControlsToggle kind 1). */
    fun updateStatusView(favorite: Boolean) = PlayControlsToggle(this, 1)(favorite)

    fun playAdjacentChapter(next: Boolean) {
        val currentMediaItem = mediaItem ?: return
        // With chapter_index 4, next gives 5 and otherwise 4. chapter_id and play_url are still
        // copied from the current item.
        val chapterIndex = if (next) {
            currentMediaItem.chapter_index + 1
        } else {
            currentMediaItem.chapter_index
        }
        val data = DetailItemForPlay(
            drama_id = currentMediaItem.drama_id,
            drama_title = currentMediaItem.drama_title,
            drama_cover = currentMediaItem.drama_cover,
            chapter_id = currentMediaItem.chapter_id,
            chapter_name = "",
            chapters = currentMediaItem.chapters,
            chapter_index = chapterIndex,
            play_url = currentMediaItem.play_url,
            preview_end_time = currentMediaItem.preview_end_time
        )
        // The save runs on the main-thread scope without being awaited, so onItemClick fires
        // before it finishes.
        scope.launch {
            savePlayProgress(chapterIndex)
        }
        playCallback?.onItemClick(data)
    }

    fun pause() {
        // Pauses only when the player reports not playing as false; a null player or one already
        // paused is left alone.
        if (this.player?.isPlaying == false) return
        this.player?.pause()
    }

    fun autoResume() {
        // The checks run in order: autoPlay off, then a non-zero blockCount, both force a pause;
        // an already playing player is left as is; and play starts only in STATE_READY, so a
        // still-buffering item is not started here.
        if (!autoPlay) {
            player?.pause()
            return
        }

        if (blockCount != 0) {
            player?.pause()
            return
        }

        if (player?.isPlaying == true) return

        if (player?.playbackState != Player.STATE_READY) return

        player?.play()
    }

    fun release() {
        // The shared progressState is reset to zeros through the main scope.
        scope.launch {
            progressState.value = PlayProgress(0L, 0L, 0L)
        }

        // The ExoPlayer itself is not released, so init's guard still returns early and the
        // instance can be reused.
        player?.clearMediaItems()
        progressHandler.removeCallbacksAndMessages(null)
        mediaItem = null
        coverUrl = ""
        viewHolder?.playerView?.removeAllViews()
        viewHolder = null
        Logger.log("FeedListMedia3ExoPlay", "releaseRes() called")
    }

    fun setMediaItem2(dramaChapterInfo: PlayMediaItem, autoPlay: Boolean) {
        try {
            this.autoPlay = autoPlay
            // 切换回来，
            if (mediaItem != null && mediaItem!!.isSameMedia(dramaChapterInfo)) {
                val progress = dramaChapterInfo.progress
                player?.seekTo(progress)
                autoResume()
                return
            }
            Logger.log("FeedListMedia3ExoPlay", "setMediaItem: $dramaChapterInfo")
            // 初始化
            mediaItem = dramaChapterInfo
            val isNotEmpty = !TextUtils.isEmpty(dramaChapterInfo.first_frame)
            // first_frame is preferred for the cover and drama_cover is the fallback. The image is
            // loaded only when both a bound view and a context exist.
            coverUrl = if (isNotEmpty) dramaChapterInfo.first_frame else dramaChapterInfo.drama_cover
            if (!TextUtils.isEmpty(coverUrl)) {
                val holder = viewHolder
                val ctx = context
                if (holder != null && ctx != null) {
                    Glide.with(ctx).load(coverUrl).centerCrop().into(holder.coverIv)
                }
            }
            // 显示播放器
            showPlayerView()
            // play_url is appended to the value returned by BackendHost.url.
            val url = BackendHost.url("https://api.shortdrama.example/") + dramaChapterInfo.play_url

            val subs = dramaChapterInfo.sublist
            // This local mediaItem shadows the field, which already holds dramaChapterInfo.
            val mediaItem = if (subs.isNullOrEmpty()) {
                val videoItem = MediaItem.Builder()
                    .setUri(url)
                    .setMimeType(MimeTypes.APPLICATION_M3U8)
                    .build()
                videoItem
            } else {
                // Only the first subtitle in sublist is used, added as the default WebVTT track.
                val subtitle = subs[0]
                val subtitleUrl = subtitle.url
                Logger.log("FeedListMedia3ExoPlay", "setMediaItem() called with: subtitleUrl = $subtitleUrl")
                val videoItem = MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleUrl))
                    .setMimeType(MimeTypes.TEXT_VTT) // MIME type for WebVTT subtitles
                    .setLanguage("en") // Optional: The language of the subtitles
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT) // Optional: Set the track as default
                    .build()

                val subtitleSource = MediaItem.Builder()
                    .setUri(url)
                    .setSubtitleConfigurations(listOf(videoItem))
                    .setMimeType(MimeTypes.APPLICATION_M3U8)
                    .build()
                subtitleSource
            }
            EventTracker.getInstance().logEventWithParams("drama_play_start_load", mapOf("from" to "shorts"))
            // Starts at the item's progress in milliseconds. prepare begins loading, and
            // autoResume handles starting playback.
            player?.setMediaItem(mediaItem, dramaChapterInfo.progress)
            player?.prepare()
        } catch (e: Exception) {
            EventTracker.getInstance().logEventWithValue("exoPlay_Exception", "shorts")
        }
    }

    /**
     * 在封面上显示播放条目
     */
    fun showPlayerView() {
        viewHolder?.run {
            playerView.visibility = View.VISIBLE
            // Unlike showEndOverlay, this keeps the cover and the controls visible over the
            // player.
            controlLayout.visibility = View.VISIBLE
            loadingLayout.visibility = View.GONE
            coverIv.visibility = View.VISIBLE
        }
    }

    /**
     * 显示播放条目，隐藏封面
     */
    fun showEndOverlay() {
        viewHolder?.run {
            playerView.visibility = View.VISIBLE
            controlLayout.visibility = View.GONE
            loadingLayout.visibility = View.GONE
            coverIv.visibility = View.GONE
        }
    }

    companion object {
        /**
         * One progress value is shared by every instance, and release resets it to zeros.
         */
        val progressState = MutableStateFlow(PlayProgress(0L, 0L, 0L))

        val playEvents = MutableSharedFlow<Any>()

        val sessionEvents = MutableSharedFlow<Any>()

        val flagFlow = MutableSharedFlow<Boolean>()

        /** The one feed player, kept for the process like the recommend player. */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PlayerController() }

        /**
         * Despite the name, this toggles only controlLayout.
         */
        fun PlayerController.setCoverVisible(visible: Boolean) {
            if (visible) {
                viewHolder?.controlLayout?.visibility = View.VISIBLE
            } else {
                viewHolder?.controlLayout?.visibility = View.GONE
            }
        }

        /**
         * Returns the bound item to its cover-only state, the same state bindView gives the view
         * it leaves.
         */
        fun PlayerController.resetOverlays() {
            viewHolder?.playerView?.visibility = View.GONE
            viewHolder?.controlLayout?.visibility = View.GONE
            viewHolder?.loadingLayout?.visibility = View.GONE
            viewHolder?.coverIv?.visibility = View.VISIBLE
        }

        /**
         * Clearing before sending keeps a single message-1 loop queued. When the player is not
         * both ready and playing, the queue is only cleared, which stops the updates.
         */
        fun PlayerController.scheduleProgress() {
            if (player?.playbackState == Player.STATE_READY && player?.isPlaying == true) {
                progressHandler.removeCallbacksAndMessages(null)
                progressHandler.sendEmptyMessage(1)
            } else {
                progressHandler.removeCallbacksAndMessages(null)
            }
        }
    }
}
