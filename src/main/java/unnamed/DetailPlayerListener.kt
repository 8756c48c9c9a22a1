/*
 * Listens to one DetailMedia3Player's Media3 player and turns playback events into UI updates and
 * analytics. When playback starts it stamps lastDurationMs. When playback stops, the seconds since
 * that stamp go to EventTracker, to EventReporter for logged-in users, and to WatchTimeReporter.
 * State changes toggle the loading view and cover and time loading from lastProgressMs, and every
 * state change ends by launching DramaPlayOverReporter and refreshing the progress handler. Cues
 * are rewritten so literal backslash-n sequences break lines, and errors are logged and handed to
 * PlayerErrorAction on the main thread.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import com.teltavik.estory.free.reader.dreame.gp.us.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailPlayerListener(val detailMedia3Player: DetailMedia3Player) : Player.Listener{
    private val TAG="DetailMedia3ExoPlay"
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Logger.log(TAG, "onIsPlayingChanged() called with: isPlaying = ${isPlaying}")
        // playingStateAction is not awaited, so the view and timing code below does not wait for
        // it.
        detailMedia3Player.mScope.launch {
            playingStateAction(isPlaying)
        }

        if(isPlaying){
            detailMedia3Player.showLoadingView()

        }
        if (!isPlaying) {
           // Whole seconds since playback last started, truncated by integer division: 2,900 ms
           // gives 2, and anything under 1,000 ms gives 0, which skips all reporting below.
           var current = (System.currentTimeMillis() - detailMedia3Player.lastDurationMs) / 1000
            if (current >= 1) {
                Log.d(TAG, "reportPlayTime: $current")
                // Playback position in milliseconds, or 0 when there is no player; it is converted
                // to seconds further down.
                var position=detailMedia3Player.exoPlayer?.currentPosition?.toInt()?:0
                // Without a current drama, both the tracker event and the first-party event are
                // skipped.
                detailMedia3Player.mDrama?.let { item->

                    EventTracker.getInstance()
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
                    // Milliseconds to whole seconds, so 65,432 ms becomes 65.
                    val playPosition = position / 1000
                    val chapterDuration = item.chapter_duration
                    val subTagIds = item.drama_sub_tags.map { it.id }
                    // Besides send failures, the catch also absorbs exceptions from the login
                    // check and the user lookups, so none of these escape into the player
                    // callback.
                    try {
                        // 仅登录用户上报
                        if (ServiceLocator.isLoggedIn()) {
                            val user = ServiceLocator.currentUser()
                            // bookid and sid become empty strings when the user's value is -1.
                            // adid falls back to ResultUtils.adid() when attribution_id is empty
                            // or "af". watch_periord carries the elapsed seconds and
                            // s_watch_periord the position in seconds.
                            EventReporter.sendEvent(
                                EventBody(
                                    regtime = user?.created_at?.let { EventReporter.formatDate(it) },
                                    ip = ServiceLocator.currentUser()?.ip,
                                    campainid = ServiceLocator.currentUser()?.campain_id,
                                    bookid = ServiceLocator.currentUser()?.drama_id?.let { if (it == -1) "" else it.toString() },
                                    bookid_pay = bookidPay,
                                    chapterid = ServiceLocator.currentUser()?.chapter_index,
                                    chapterid_oper = chapterIndex,
                                    sid = ServiceLocator.currentUser()?.sid?.let { if (it != -1) it.toString() else "" },
                                    schan = ServiceLocator.currentUser()?.schan,
                                    userid = ServiceLocator.currentUser()?.id,
                                    adid = ServiceLocator.currentUser()?.attribution_id?.takeIf { it.isNotEmpty() && it != "af" }
                                        ?: ResultUtils.adid(),
                                    country = ServiceLocator.currentUser()?.country,
                                    unlock_type = null,
                                    unlock_cost = null,
                                    watch_periord = playTime,
                                    s_watch_periord = playPosition,
                                    chapter_durtion = chapterDuration,
                                    chapter_free = 0,
                                    b_tag_op = subTagIds,
                                    eventid = 202,
                                    subeventid = 2021,
                                    ab_id = null,
                                    ab_g_id = null,
                                    rearr_reason = ServiceLocator.currentUser()?.rearr_reason ?: 0,
                                    rearr_regtime = ServiceLocator.currentUser()?.rearr_regtime?.let { EventReporter.formatDate(it) },
                                    rearr_ip = ServiceLocator.currentUser()?.rearr_ip,
                                    rearr_campainid = ServiceLocator.currentUser()?.rearr_campain_id,
                                    rearr_bookid = ServiceLocator.currentUser()?.rearr_drama_id?.toString(),
                                    rearr_chapterid = ServiceLocator.currentUser()?.rearr_chapter_index?.toString(),
                                    rearr_sid = ServiceLocator.currentUser()?.rearr_sid?.toString(),
                                    rearr_schan = ServiceLocator.currentUser()?.rearr_schan,
                                    rearr_adid = ServiceLocator.currentUser()?.rearr_afid,
                                    arr_platform = ServiceLocator.currentUser()?.arr_platform,
                                    rearr_platform = ServiceLocator.currentUser()?.rearr_platform,
                                    rearr_country = ServiceLocator.currentUser()?.rearr_country,
                                    push_type = null,
                                    push_message = null,
                                    push_redirect_url = null,
                                    push_task_id = null,
                                    scene = scene
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // 上报失败时忽略
                    }
                }


                // 转到非 UI 线程上报
                // Runs on Dispatchers.Default. It is reached even when mediaItem is null or the
                // user is not logged in.
                detailMedia3Player.mScope.launch(Dispatchers.Default, block = WatchTimeReporter(current, detailMedia3Player))

            }

        }else{
            // This is the start timestamp the stop branch subtracts from. It is overwritten on
            // every start, so each report covers only the latest stretch of play.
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
                // Buffering shows the loading view directly; the null-safe chain does nothing when
                // playViews or its loadingView is absent.
                detailMedia3Player.playViews?.loadingView?.visibility=View.VISIBLE
                Logger.log(TAG, "onPlaybackStateChanged() called with: playbackState = STATE_BUFFERING")

            }

            Player.STATE_READY -> {//3
                // A negative lastProgressMs means no load is being timed. The elapsed seconds are
                // capped at 15, so a 22-second wait reports "15". The field is then reset to -1,
                // so later READY states are not timed until it is set again.
                if(detailMedia3Player.lastProgressMs>=0){
                    var current = (System.currentTimeMillis() - detailMedia3Player.lastProgressMs) / 1000
                    if (current > 15) {
                        current=15L
                    }
                    EventTracker.getInstance()
                        .logEventWithValue("drama_loading_time", current.toString())
                    Log.d(TAG, "reportLoadIntervalTime: $current")
                    detailMedia3Player.lastProgressMs=-1
                }
                Logger.log(TAG, "onPlaybackStateChanged() called with: playbackState = STATE_READY")
                // The ready state also calls showLoadingView, the same call made when playback
                // starts.
                detailMedia3Player.resumeOrPause()
                detailMedia3Player.showLoadingView()
            }


            Player.STATE_ENDED -> {//4

                // Ending only swaps the cover image; this branch leaves the loading view as it is.
                detailMedia3Player.playViews?.cover?.setImageResource(R.drawable.tt_new_play_video)

            }
        }

        // This runs for every state, including ones not matched above. The report is posted to the
        // main dispatcher, so it may run after updateProgressHandler below.
        detailMedia3Player.mScope.launch(Dispatchers.Main) {
            DramaPlayOverReporter(playbackState, detailMedia3Player).report()
        }
        DetailMedia3Player.updateProgressHandler(detailMedia3Player)

    }

    override fun onCues(cues: List<Cue>) {
        super.onCues(cues)
        // The text passes through string interpolation, so any spans are dropped, and each
        // two-character backslash-n sequence becomes a real line break, so the cue shows on two
        // lines.
        val translatedCues = cues.map { cue ->
            cue.buildUpon()
                .setText("${cue.text}".replace("\\n", "\n"))
                .build()
        }
        // The subtitle view is made visible on every cue update, even when the list is empty.
        detailMedia3Player.playViews?.subtitle?.visibility = View.VISIBLE
        detailMedia3Player.playViews?.subtitle?.setCues(translatedCues)
    }




    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Any playWhenReady change, whatever the reason, refreshes the progress handler.
        DetailMedia3Player.updateProgressHandler(detailMedia3Player)
    }


    override fun onPlayerError(error: PlaybackException) {
        val errorCode = error.errorCode
        val errorMessage = error.message
        Logger.log(TAG, "onPlayerError: $errorCode $errorMessage mTryErrorCount :${detailMedia3Player.mTryErrorCount}")
        detailMedia3Player.resetViewVisibility()
        
        // The reason parameter is the numeric errorCode as text, and the source is always
        // "detail".
        EventTracker.getInstance()
            .logEventWithParams(
                "drama_play_exception", mapOf(
                    "from" to "detail",
                    "reason" to "${error.errorCode}",
                    )
            )
        // Recovery is left to PlayerErrorAction, launched on the main dispatcher after the views
        // are reset; mTryErrorCount is read here only for the log line.
        detailMedia3Player.mScope.launch(Dispatchers.Main, block = PlayerErrorAction(detailMedia3Player))
    }
}
