package unnamed

import android.util.Log
import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import com.bytedance.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Relays Media3 player events to detailMedia3Player's views, to analytics and to the play-time,
 * play-over and error reporters.
 */
class DetailPlayerListener(val detailMedia3Player: DetailMedia3Player) : Player.Listener{
    private val TAG="DetailMedia3ExoPlay"
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Logger.log(TAG, "onIsPlayingChanged() called with: isPlaying = ${isPlaying}")
        // Launched on the scope without waiting, so PlayingStateAction may run after the code
        // below.
        detailMedia3Player.scope.launch {
            PlayingStateAction(isPlaying)
        }

        if(isPlaying){
            detailMedia3Player.showLoadingView()

        }
        if (!isPlaying) {
           var current = (System.currentTimeMillis() - detailMedia3Player.lastDurationMs) / 1000
            if (current >= 1) {
                Log.d(TAG, "reportPlayTime: $current")
                var position=detailMedia3Player.player?.currentPosition?.toInt()?:0
                detailMedia3Player.mediaItem?.let { item->

                    Analytics2.getInstance()
                        .logEventWithParams(
                            "drama_play_time", mapOf(
                                "dramaId" to item.drama_id,
                                "chapterId" to item.chapter_id,
                                "drama_play_time" to "${current}"
                                )
                        )
                    //埋点一方统计
                    val scene = item.from
                    val bookidPay = item.drama_intid.toString()
                    val chapterIndex = item.chapter_index
                    val playTime = current.toInt()
                    val playPosition = position / 1000
                    val chapterDuration = item.chapter_durtion
                    val subTagIds = item.drama_sub_tags.map { it.id }
                    // Any Exception thrown while building or sending the event is dropped, so
                    // reporting cannot break this player callback.
                    try {
                        // 仅登录用户上报
                        if (UserManager.isLogin()) {
                            val user = UserManager.getUser()
                            EventReporter.report(
                                PlayTimeEvent(
                                    user?.created_at?.let { EventReporter.formatTime(it) },
                                    UserManager.getUser()?.ip,
                                    UserManager.getUser()?.campain_id,
                                    UserManager.getUser()?.drama_id?.let { if (it == -1) "" else it.toString() },
                                    bookidPay,
                                    UserManager.getUser()?.chapter_index,
                                    chapterIndex,
                                    UserManager.getUser()?.sid?.let { if (it != -1) it.toString() else "" },
                                    UserManager.getUser()?.schan,
                                    UserManager.getUser()?.id,
                                    UserManager.getUser()?.attribution_id?.takeIf { it.isNotEmpty() && it != "af" }
                                        ?: defaultAttributionId(),
                                    UserManager.getUser()?.country,
                                    null,
                                    null,
                                    playTime,
                                    playPosition,
                                    chapterDuration,
                                    0,
                                    subTagIds,
                                    202,
                                    2021,
                                    null,
                                    null,
                                    UserManager.getUser()?.rearr_reason ?: 0,
                                    UserManager.getUser()?.rearr_regtime?.let { EventReporter.formatTime(it) },
                                    UserManager.getUser()?.rearr_ip,
                                    UserManager.getUser()?.rearr_campain_id,
                                    UserManager.getUser()?.rearr_drama_id,
                                    UserManager.getUser()?.rearr_chapter_index,
                                    UserManager.getUser()?.rearr_sid,
                                    UserManager.getUser()?.rearr_schan,
                                    UserManager.getUser()?.rearr_afid,
                                    UserManager.getUser()?.arr_platform,
                                    UserManager.getUser()?.rearr_platform,
                                    UserManager.getUser()?.rearr_country,
                                    null,
                                    null,
                                    null,
                                    null,
                                    scene
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // 上报失败时忽略
                    }
                }


                // 转到非 UI 线程上报
                detailMedia3Player.scope.launch(Dispatchers.Default) {
                    // Runs on Dispatchers.Default. It is reached even when mediaItem is null or
                    // the user is not logged in.
                    WatchTimeReporter(current, detailMedia3Player)
                }

            }

        }else{
            // The start time is recorded here so the next pause can work out how long playback
            // lasted.
            detailMedia3Player.lastDurationMs=System.currentTimeMillis()
        }
    }


    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {//1
                detailMedia3Player.resetViewVisibility()
                Logger.log(TAG, "onPlaybackStateChanged() called with: playbackState = STATE_IDLE")
             }

            Player.STATE_BUFFERING -> {//2
                detailMedia3Player.binding?.loadingView?.visibility=View.VISIBLE
                Logger.log(TAG, "onPlaybackStateChanged() called with: playbackState = STATE_BUFFERING")

            }

            Player.STATE_READY -> {//3
                // A negative lastProgressMs means no load is being timed. Resetting it to -1 below
                // reports each load once. The value is capped at 15, so a 40 s wait logs "15".
                if(detailMedia3Player.lastProgressMs>=0){
                    var current = (System.currentTimeMillis() - detailMedia3Player.lastProgressMs) / 1000
                    if (current > 15) {
                        current=15L
                    }
                    Analytics2.getInstance()
                        .logEventWithValue("drama_loading_time", current.toString())
                    Log.d(TAG, "reportLoadIntervalTime: $current")
                    detailMedia3Player.lastProgressMs=-1
                }
                Logger.log(TAG, "onPlaybackStateChanged() called with: playbackState = STATE_READY")
                detailMedia3Player.resumeOrPause()
                detailMedia3Player.showLoadingView()
            }


            Player.STATE_ENDED -> {//4

                detailMedia3Player.binding?.coverImage?.setImageResource(R.drawable.tt_new_play_video)

            }
        }

        // Runs for every state, including ones the when above does not match.
        detailMedia3Player.scope.launch(Dispatchers.Main) {
            DramaPlayOverReporter(playbackState, detailMedia3Player)
        }
        // Called after every state change so the progress updates follow the new state.
        detailMedia3Player.updateProgressHandler()

    }

    override fun onCues(cues: List<Cue>) {
        super.onCues(cues)
        // Subtitle text may hold a literal backslash followed by n. It is replaced with a real
        // line break before the cues are shown.
        val translatedCues = cues.map { cue ->
            cue.buildUpon()
                .setText("${cue.text}".replace("\\n", "\n"))
                .build()
        }
        detailMedia3Player.binding?.subtitleView?.visibility = View.VISIBLE
        detailMedia3Player.binding?.subtitleView?.setCues(translatedCues)
    }




    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        detailMedia3Player.updateProgressHandler()
    }


    override fun onPlayerError(error: PlaybackException) {
        val errorCode = error.errorCode
        val errorMessage = error.message
        Logger.log(TAG, "onPlayerError: $errorCode $errorMessage mTryErrorCount :${detailMedia3Player.mTryErrorCount}")
        detailMedia3Player.resetViewVisibility()
        
        // reason is the numeric PlaybackException errorCode as a string.
        Analytics2.getInstance()
            .logEventWithParams(
                "drama_play_exception", mapOf(
                    "from" to "detail",
                    "reason" to "${error.errorCode}",
                    )
            )
        detailMedia3Player.scope.launch(Dispatchers.Main) {
            PlayerErrorAction(detailMedia3Player)
        }
    }
}
