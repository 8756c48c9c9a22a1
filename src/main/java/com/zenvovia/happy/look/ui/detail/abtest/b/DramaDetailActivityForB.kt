/*
 * Runs a drama detail screen: a vertical pager of episodes played through one shared Media3
 * player, with rules deciding whether each episode may play or must first be unlocked with a
 * reward ad. initView reads a DetailItemForPlay from the intent, builds the player once, and
 * starts initDrama. loadDramaData then fills mEpisodeList and the pager. Each page change runs
 * onViewPagePageSelected, which gets chapter info, asks canPlayEpisode, and hands the chapter to
 * detailPlayer. Player flows drive the seek bar, the collect tip, per-episode progress and
 * auto-advance. Per-drama state (currentChapter, currentEpisodeIndex, preloadedChapter,
 * playbackInfo, firstPlayPending) must be reset together before another drama loads, as
 * playComingDrama does.
 */
package com.zenvovia.happy.look.ui.detail.abtest.b

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.GridLayoutManager
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseBindingActivity
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.database.HistoryBean
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponse
import com.gyf.immersionbar.ImmersionBar
import com.teltavik.estory.free.reader.dreame.gp.us.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.*

class DramaDetailActivityForB : BaseBindingActivity<DetailDramaBinding>() {

    companion object

    // Only logged in updateAllWatchedCount; nothing in this class changes it.
    var allRealWatchedCount = 0
    var unlockedCount = 0
    // Set to AdLoadState(0) at the end of initView and passed to showRewardAd.
    var adLoadState: AdLoadState? = null
    // Set true at the end of initView. Page playback auto-starts, and onResume resumes, only while
    // it is true.
    var showAdFreeTipDialog = false
    // Position on the collect-tip ladder in loadCollectPopUpTip; playComingDrama resets it to 0
    // for a new drama.
    var collectTipStep = 0
    // While true, loadCollectPopUpTip shows nothing and advances no step.
    var adsBlocked: Boolean = false
    var todayShowCount: Int = 0     // 当前活动今天已展示次数
    var showRateUsOnResume: Boolean = false
    var allWatchedCount: Int = 0    // 当前活动累计看完次数
    var isFromNewDramaRecommend = false
    var isComingDrama = false
    // The shared DetailMedia3Player.instance, assigned in initView. It is null before that, so
    // every use goes through a safe call.
    var detailPlayer: DetailMedia3Player? = null

    // Latest reportWatchTime launch, kept so updateAllWatchedCount can cancel it before starting
    // another.
    var updateJob: Job? = null

    // A chapter fetched ahead of time. onViewPagePageSelected uses it only when its chapter_id
    // matches the selected episode, and clears it in every case.
    var preloadedChapter: DramaChapterInfo? = null
    // Chapter of the page now shown. The unlock, revenue and report methods read it and return
    // early while it is null.
    var currentChapter: DramaChapterInfo? = null
    var currentEpisodeIndex = 0
    var freeDramaCount = 0
    // Set from the intent extra in initView or replaced in playComingDrama. Most methods read it
    // without a check, so initView only calls finish when the extra is missing.
    lateinit var dramaInfoItem: DetailItemForPlay
    // History record for this drama, when present. It supplies the resume position in
    // onViewPagePageSelected and the preview end time in updatePreviewEndTime.
    var playbackInfo: HistoryBean? = null
    private var mRecommendDialog: BackRecommendDialog? = null
    val mEpisodeAdapter: EpisodeAdapter by lazy(DramaDetailAction(this, 1) as () -> EpisodeAdapter)
    val mViewModel: DramaDetailViewModel by lazy(DramaDetailAction(this, 2) as () -> DramaDetailViewModel)

    // chapter_id of the episode after the selected one, or empty when the selected one is last.
    var nextChapterId: String = ""

    // Episodes of the current drama in pager order; pager positions and currentEpisodeIndex index
    // this list.
    val mEpisodeList = ArrayList<DramaEpisodeInfoForB>()
    // True until the first page of a drama plays, so only that play may start from a saved
    // position.
    var firstPlayPending = true
    // Chapter ids checked by getHasWatched.
    val mDbListForWatched = ArrayList<String>()
    // Chapter ids checked by getHasUnLocked; canPlayEpisode spends no free-episode credit for
    // chapters listed here.
    val mDbListForUnlocked = ArrayList<String>()
    val rewardUnlockHelper = RewardActivityManager()
    val _dramaPreviewViewModel: DramaPreviewViewModel by viewModels()
    val mEffectiveViewingTime: Long by lazy(ProviderFactory(2) as () -> Long)
    private val dateFormat = SimpleDateFormat("mm:ss")
    // Starts at 3, and resetPreLoadState puts it back to 3.
    var preloadCount = 3

    // 播放进度管理
    val playProgressMap = HashMap<Int, Int>() // key: episode index, value: watched percent
    // Re-armed on every page change and cleared when a tip step fires, so each episode moves the
    // ladder at most one step.
    var collectTipEnabled = true
    val maxCollectTipStep = 4
    // Called each time resultFlow emits true during playback; built from a JobRef, 5000L and
    // DramaDetailAction(this, 3).
    private val preloadNextChapterDebounce: () -> Unit = Debouncer(JobRef(), 5000L, DramaDetailAction(this, 3))

    fun dismissVideoTableLayout() {
        mBinding.videoTableLayout.visibility = View.GONE
    }

    // Runs firstFreeWatch on the Default dispatcher and returns its answer.
    suspend fun firstFewFreeWatchDrama(): Boolean {
        return withContext(Dispatchers.Default) { firstFreeWatch() }
    }

    /**
     * Suspends until a lookup in mDbListForWatched, running on IO, resumes the continuation.
     */
    suspend fun getHasWatched(dramaId: String, chapterId: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            lifecycleScope.launch(Dispatchers.IO) { continuation.resume(mDbListForWatched.contains(chapterId)) {} }
        }
    }

    // Tip ladder with maxCollectTipStep 4, so lastStep is 3. On steps 0 to 2, an episode reaching
    // 75% only counts a step. On step 3, reaching 50% shows the collect popup if fewer than 3 were
    // shown today, and saves the new daily count under today_show. Example: position 30000 of
    // duration 60000 is 50%, which fires only at step 3. Once the step reaches 4, nothing more
    // happens until playComingDrama resets it.
    fun loadCollectPopUpTip(progress: PlayProgress) {
        try {
            if (collectTipEnabled) {
                val duration = progress.duration.toInt()
                // A zero duration would divide by zero below, so it is skipped. The other checks
                // stop all work once the ladder is done, three popups were shown today, or ads are
                // blocked.
                if (duration > 0 && collectTipStep < maxCollectTipStep && todayShowCount < 3 && !adsBlocked) {
                    val percent = progress.position.toInt() * 100 / duration
                    val lastStep = maxCollectTipStep - 1
                    if (collectTipStep < lastStep && percent >= 75) {
                        collectTipStep++
                        collectTipEnabled = false
                        return
                    }
                    // While another collect dialog is showing, the step is not taken.
                    // collectTipEnabled stays true, so a later progress tick tries again.
                    if (collectTipStep == lastStep && percent >= 50 && !CollectHelper.isDialogShowing) {
                        collectTipStep++
                        if (todayShowCount < 3) {
                            CollectTipPopup.show(mBinding.collectImg, "detail", binding = mBinding)
                            AppUtils4.saveInt("today_show", ++todayShowCount)
                        }
                        collectTipEnabled = false
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    // Handles a newly selected page. It clamps the position to mEpisodeList, gets the chapter
    // info, checks playability, starts playback and logs events. Example: position 7 in a
    // 5-episode list becomes index 4, and nextChapterId becomes empty.
    suspend fun onViewPagePageSelected(orientation: Int, position: Int, holder: PlayerViews?) {
        // Re-arms the collect tip for the new episode.
        collectTipEnabled = true
        emitInitialPlayEvent()
        // The previous episode is paused before any suspension below, so it does not keep playing
        // while chapter info loads.
        detailPlayer?.pausePlayback()
        var index = if (position < 0) 0 else position
        try {
            // Clamps to the last index. An empty list gives -1, and the lookup below throws into
            // the catch.
            if (index > mEpisodeList.size - 1) {
                index = mEpisodeList.size - 1
            }
            currentEpisodeIndex = index
            val episode = mEpisodeList[index]
            // From here, index points at the following episode; it feeds nextChapterId and the
            // log.
            index++
            val next = mEpisodeList.getOrNull(index)
            nextChapterId = if (next != null) next.chapter_id else ""
            Logger.log(
                "DramaDetailActivity",
                "onViewPagePageSelected: orientation : $orientation episodeInfo after: $index"
            )
            mBinding.titleTv.text = episode.chapter_name
            val cached = preloadedChapter
            // A chapter prefetched for this exact chapter_id is used once. Otherwise the page
            // waits for fetchChapterInfo4. The prefetch slot is cleared either way.
            if (cached != null && cached.chapter_id == episode.chapter_id) {
                currentChapter = preloadedChapter
                preloadedChapter = null
                Logger.log("DramaDetailActivity", "onPageSelected: cache request")
            } else {
                val dramaTitle = dramaInfoItem.drama_title
                val dramaId = dramaInfoItem.drama_id
                val chapterId = episode.chapter_id
                val viewModel = mViewModel
                // Suspends until fetchChapterInfo4, launched in the view model's scope, resumes
                // the continuation with a DramaChapterInfo?.
                currentChapter = suspendCancellableCoroutine<DramaChapterInfo?> { continuation ->
                    viewModel.viewModelScope.launch {
                        fetchChapterInfo4(dramaId, chapterId, dramaTitle, continuation)
                    }
                }
                preloadedChapter = null
                Logger.log("DramaDetailActivity", "onPageSelected: new request")
            }
            // Episode label example: with min_chapter_index 0 and chapters 31 it shows 30;
            // otherwise it shows chapters as is.
            currentChapter?.let { chapter ->
                mBinding.tvEpisode.text =
                    (if (chapter.min_chapter_index == 0) chapter.chapters - 1 else chapter.chapters).toString()
                // A chapter with online 0 stops the page here with a toast and finish(), and no
                // playback starts.
                if (chapter.online == 0) {
                    Toast.makeText(this, getString(R.string.show_has_dropped), Toast.LENGTH_SHORT).show()
                    finish()
                    return
                }
            }
            // Wrapped in a ValueRef so handleCanPlay and the unlock callbacks share one flag that
            // onUnlockSuccess can set to true. The reads below see any change made before they
            // run.
            val canPlayRef = ValueRef(canPlayEpisode(episode))
            Logger.log("DramaDetailActivity", "onViewPagePageSelected: canPlayRef ${canPlayRef.value as Boolean}")
            handleCanPlay(canPlayRef, episode)
            Logger.log(
                "DramaDetailActivity",
                "onViewPagePageSelected canPlay : $position--${canPlayRef.value as Boolean}"
            )
            // A locked episode blocks swiping up to the next one until onUnlockSuccess allows it
            // again.
            mBinding.playViewPage.canSwipeUp = canPlayRef.value as Boolean
            // Auto-play needs both a playable episode and showAdFreeTipDialog, which is set only
            // once initView's setup ends.
            val autoPlay = (canPlayRef.value as Boolean) && showAdFreeTipDialog
            detailPlayer?.autoPlay = autoPlay
            currentChapter?.let { chapter ->
                val item = chapter.toPlayMediaItem().copy(first_frame = episode.first_frame)
                val info = playbackInfo
                // the saved position is used only for the first play of this page
                val startPosition: Long = if (info == null && firstPlayPending) {
                    firstPlayPending = false
                    dramaInfoItem.current_position
                } else if (info != null && firstPlayPending) {
                    firstPlayPending = false
                    if (info.totalProgress - info.progress > 1000L) info.progress else 0L
                } else {
                    0L
                }
                // Moves the player's view onto this page's holder before play starts.
                holder?.let { detailPlayer?.attachToView(it, mBinding.collectImg) }
                item.from = dramaInfoItem.from
                item.preview_end_time = dramaInfoItem.preview_end_time
                detailPlayer?.let { player ->
                    try {
                        // playChapter runs on the player's own scope on the Main dispatcher, with
                        // the start position chosen above.
                        player.mScope.launch(Dispatchers.Main) {
                            player.playChapter(item, autoPlay, startPosition)
                        }
                    } catch (e: Exception) {
                        EventTracker.getInstance().logEventWithValue("exoPlay_Exception", "detail")
                    }
                }
            }
            // drama_play is logged here only for episodes that were already playable; an ad unlock
            // logs it in onUnlockSuccess instead.
            if (canPlayRef.value as Boolean) {
                currentChapter?.let { chapter ->
                    EventTracker.getInstance().logEventWithParams(
                        "drama_play", mapOf(
                            "name" to dramaInfoItem.drama_title,
                            "id" to dramaInfoItem.drama_id,
                            "drama_intid" to chapter.drama_intid.toString(),
                            "chapter_id" to chapter.chapter_id,
                            "unLockType" to "ad",
                            "from" to dramaInfoItem.from
                        )
                    )
                }
            }
            currentChapter?.let { chapter ->
                val item = chapter.toPlayMediaItem()
                // Refreshes the collect icon for the chapter now shown.
                CollectHelper.refreshCollectView(this, item, mBinding.collectImg, false)
            }
        } catch (e: Exception) {
            // Any failure in the page flow is logged and reported as drama_play_exception. The
            // page is then left without playback.
            Logger.log("DramaDetailActivity", "toggleSurfaceView: $e")
            EventTracker.getInstance().logEventWithParams(
                "drama_play_exception", mapOf(
                    "from" to "detail",
                    "reason" to e.message
                )
            )
        }
    }

    // Switches this screen to another drama without a new activity. It resets the player and all
    // per-drama state, then reloads through loadDramaData. A null item only logs the page show and
    // sets isComingDrama.
    suspend fun playComingDrama(item: DetailItemForPlay?, from: String) {
        isComingDrama = true
        EventTracker.getInstance().logEventWithValue("drama_page_show", from)
        if (item == null) return
        detailPlayer?.reset()
        preloadedChapter = null
        currentChapter = null
        currentEpisodeIndex = 0
        dramaInfoItem = item
        playbackInfo = null
        // Lets the new drama's first page use its saved position.
        firstPlayPending = true
        mBinding.videoTableLayout.visibility = View.GONE
        collectTipStep = 0
        allWatchedCount = 0
        CollectHelper.needRefresh = true
        loadDramaData()
    }

    // Runs refreshTable on IO; showChapterList waits for it before showing the table.
    suspend fun refreshTableData() {
        withContext(Dispatchers.IO) { refreshTable() }
    }

    // Sends an unlock event built from the current chapter and the logged-in user's fields. It
    // returns silently when there is no chapter or no login, and drops any exception. User
    // drama_id and sid of -1 are sent as empty strings; 42 would be sent as "42". An empty or "af"
    // attribution_id is replaced by ResultUtils.adid().
    fun reportUnlockEvent() {
        val chapter = currentChapter ?: return
        val from = dramaInfoItem.from
        val bookId = chapter.drama_intid.toString()
        val chapterIndex = chapter.chapter_index
        val subTagIds = chapter.drama_sub_tags.map { it.id }
        try {
            if (!ServiceLocator.isLoggedIn()) return
            val user = ServiceLocator.currentUser()
            val registerTime = user?.created_at?.let { EventReporter.formatDate(it) }
            val ip = ServiceLocator.currentUser()?.ip
            val campaignId = ServiceLocator.currentUser()?.campain_id
            val dramaId = ServiceLocator.currentUser()?.let { if (it.drama_id == -1) "" else it.drama_id.toString() }
            val userChapterIndex = ServiceLocator.currentUser()?.chapter_index
            val sid = ServiceLocator.currentUser()?.let { if (it.sid == -1) "" else it.sid.toString() }
            val schan = ServiceLocator.currentUser()?.schan
            val userId = ServiceLocator.currentUser()?.id
            val attributionId = ServiceLocator.currentUser()?.attribution_id
                ?.takeIf { it.isNotEmpty() && it != "af" }
                ?: ResultUtils.adid()
            val country = ServiceLocator.currentUser()?.country
            val rearrReason = ServiceLocator.currentUser()?.rearr_reason ?: 0
            val rearrRegTime = ServiceLocator.currentUser()?.rearr_regtime?.let { EventReporter.formatDate(it) }
            val rearrIp = ServiceLocator.currentUser()?.rearr_ip
            val rearrCampaignId = ServiceLocator.currentUser()?.rearr_campain_id
            val rearrDramaId = ServiceLocator.currentUser()?.rearr_drama_id
            val rearrChapterIndex = ServiceLocator.currentUser()?.rearr_chapter_index
            val rearrSid = ServiceLocator.currentUser()?.rearr_sid
            val rearrSchan = ServiceLocator.currentUser()?.rearr_schan
            val rearrAfid = ServiceLocator.currentUser()?.rearr_afid
            val arrPlatform = ServiceLocator.currentUser()?.arr_platform
            val rearrPlatform = ServiceLocator.currentUser()?.rearr_platform
            val rearrCountry = ServiceLocator.currentUser()?.rearr_country
            EventReporter.sendEvent(
                EventBody(
                    regtime = registerTime, ip = ip, campainid = campaignId, bookid = dramaId, bookid_pay = bookId,
                    chapterid = userChapterIndex, chapterid_oper = chapterIndex, sid = sid, schan = schan,
                    userid = userId, adid = attributionId, country = country, unlock_type = 5, unlock_cost = 0,
                    watch_periord = null, s_watch_periord = null, chapter_durtion = null, chapter_free = 0,
                    b_tag_op = subTagIds, eventid = 201, subeventid = 2011, ab_id = null, ab_g_id = null,
                    rearr_reason = rearrReason, rearr_regtime = rearrRegTime, rearr_ip = rearrIp,
                    rearr_campainid = rearrCampaignId, rearr_bookid = rearrDramaId?.toString(),
                    rearr_chapterid = rearrChapterIndex?.toString(), rearr_sid = rearrSid?.toString(),
                    rearr_schan = rearrSchan, rearr_adid = rearrAfid, arr_platform = arrPlatform,
                    rearr_platform = rearrPlatform, rearr_country = rearrCountry,
                    push_type = null, push_message = null, push_redirect_url = null, push_task_id = null, scene = from
                )
            )
        } catch (e: Exception) {
        }
    }

    fun resetPreLoadState() {
        preloadCount = 3
    }

    fun showCloseAds() {
        // Same interstitial call, with the same callbacks, as the empty-recommendation path and
        // onResume.
        DramaPlayAdManager.showInterstitialAd(this, DramaDetailAction(this, 0), DramaDetailLambda(this, 1))
    }

    fun showComingSoonDrama() {
        lifecycleScope.launch { ComingSoonLoader(this@DramaDetailActivityForB).load() }
    }

    // Chooses what to show on leaving. Users in remote-config group "Add" who watched at least 10
    // episodes get a MediaCallback dialog. Otherwise, an empty recommendation list shows an
    // interstitial. Otherwise, a recommend dialog lists other dramas.
    fun showKeepRemindCollectDramaDialog() {
        val group = AppLogger.getConfigValue(RemoteConfigKey.AB_Recom_Collect_0919)
        if (group == "Add" && allWatchedCount >= 10 && !CollectHelper.isDialogShowing) {
            val dialog = MediaCallback(this)
            dialog.setOnDismissListener(DetailDismissListener(this, 0))
            dialog.showIfAlive(this)
            // Playback is paused while the dialog is up, with playerRelease set as in onPause.
            detailPlayer?.playerRelease = 4
            detailPlayer?.pausePlayback()
            return
        }
        val recommendList = mViewModel.recommendList
        if (recommendList.isEmpty()) {
            DramaPlayAdManager.showInterstitialAd(this, DramaDetailAction(this, 0), DramaDetailLambda(this, 1))
            return
        }
        // Leaves the current drama out of the recommendations.
        val otherDramas = ArrayList<TopNResponse?>()
        for (response in recommendList) {
            if (response?.dramaId != dramaInfoItem.drama_id) {
                otherDramas.add(response)
            }
        }
        val topDramas = otherDramas.take(3)
        // Up to three dramas are repeated in turn to 20 times their number. Example: two dramas A
        // and B give 40 entries A, B, A, B and so on. If every entry was the current drama, count
        // is 0 and the dialog gets an empty list.
        val count = topDramas.size * 20
        val repeated = ArrayList<TopNResponse?>(count)
        for (i in 0 until count) {
            repeated.add(topDramas[i % topDramas.size])
        }
        val dialog = BackRecommendDialog(this, repeated, dramaInfoItem.drama_id)
        mRecommendDialog = dialog
        dialog.detailCallback = DramaDetailLambda(this, 3)
        dialog.backAction = DramaDetailAction(this, 4)
        dialog.showIfAlive(this)
    }

    // Runs for a locked episode. The reward-unlock layout shows only when the unlock ad is ready,
    // no free-episode credits remain, and rewardUnlockHelper is not in free time. If the ad is
    // ready and this is the first unlock, a ConfirmDialog comes first. Otherwise the reward ad is
    // requested at once. Both paths pass canPlayRef to their callbacks.
    fun showWatchIntsAdsUnlock(canPlayRef: ValueRef) {
        Logger.log("DramaDetailActivity", "show watchIntsAdsUnlock")
        val isLoaded = AdManager.isAdReady(this, DramaPlayAdManager.unlockAdId)
        Logger.log("DramaPlayAdManager", "checkUnlockEpisodeAdisLoaded:$isLoaded")
        if (isLoaded) {
            Logger.log(
                "DramaPlayAdManager",
                "hasFreeEpisode mWatchRewardUnlock5Episode :${DramaPlayAdManager.mWatchRewardUnlock5Episode}"
            )
            if (DramaPlayAdManager.mWatchRewardUnlock5Episode <= 0 && !rewardUnlockHelper.isFreeTime()) {
                mBinding.rewardUnlockLayout.visibility = View.VISIBLE
                EventTracker.getInstance().logEventWithValue("reward_unlock_layout", "show")
            } else {
                mBinding.rewardUnlockLayout.visibility = View.GONE
            }
        } else {
            mBinding.rewardUnlockLayout.visibility = View.GONE
        }
        if (isLoaded && DramaPlayAdManager.firstUnlock) {
            ConfirmDialog(this, DramaDetailUnlockCallback(this, canPlayRef, 2)).showIfAlive(this)
            return
        }
        DramaPlayAdManager.showRewardAd(
            this,
            adLoadState,
            DramaDetailUnlockCallback(this, canPlayRef, 3),
            DramaDetailLambda(this, 10)
        )
    }

    // Records the watched percent per episode index for savePlayRecord. At 90% or more the value
    // is stored as 100 and then stays fixed. Example: 54000 of 60000 is 90, stored as 100. Below
    // 90, each tick overwrites the last value, so seeking back lowers it.
    fun trackRateUs(progress: PlayProgress) {
        try {
            if (progress.duration.toInt() <= 0) return
            if (playProgressMap.containsKey(currentEpisodeIndex) && playProgressMap[currentEpisodeIndex] == 100) {
                return
            }
            val percent = progress.position.toInt() * 100 / progress.duration.toInt()
            playProgressMap[currentEpisodeIndex] = if (percent < 90) percent else 100
        } catch (e: Exception) {
        }
    }

    // Counts a finished episode; more than 10 marks the viewer active in WatchState.
    fun updateAllWatchedCount() {
        allWatchedCount++
        WatchState.isActiveViewer = allWatchedCount > 10
        // A newer count cancels the pending reportWatchTime, so only the latest one runs.
        updateJob?.cancel()
        Logger.log("DramaDetailActivity", "allRealWatchedCount :$allRealWatchedCount cancel Job")
        updateJob = lifecycleScope.launch { reportWatchTime(this@DramaDetailActivityForB) }
    }

    fun updateUnlockedCount() {
        unlockedCount++
        Logger.log("DramaDetailActivity", "updateUnlockedCount: $unlockedCount")
    }

    /**
     * This override does not call super.finish(); in this class only finishAndReport does. Calling
     * finish() here, as initView and a dropped show do, launches RecommendRemindCheck and pauses playback.
     */
    override fun finish() {
        lifecycleScope.launch(block = RecommendRemindCheck(this))
        detailPlayer?.playerRelease = 4
        detailPlayer?.pausePlayback()
    }

    fun getMRecommendDialog(): BackRecommendDialog? {
        return this.mRecommendDialog
    }

    fun getPreloadNextChapterDebounce(): () -> Unit {
        return this.preloadNextChapterDebounce
    }

    // true shows the back button and title. false hides them with INVISIBLE, so they keep their
    // layout space.
    fun hideOrShowDramaInfo(z: Boolean) {
        val binding = this.mBinding
        if (z) {
            binding.backAndTitleGroup.visibility = View.VISIBLE
        } else {
            binding.backAndTitleGroup.visibility = View.INVISIBLE
        }
    }

    // Reads the drama from the intent and builds the shared player only if none exists yet. It
    // then loads the free-drama count, starts initDrama, wires the controls, and starts three
    // collectors on the player's flows. Without the extra, only finish runs.
    override fun initView(binding: DetailDramaBinding) {
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which keeps the screen on while
        // this screen is shown.
        window.addFlags(128)
        adjustViewForSystemBars(binding.root, binding.osStatusBar, false)
        ImmersionBar.with(this).titleBar(binding.osStatusBar).statusBarColor(R.color.black).init()

        intent?.apply {
            IntentCompat.getParcelableExtra(
                this, "key_extra__drama_info_item", DetailItemForPlay::class.java
            )?.let {
                this@DramaDetailActivityForB.dramaInfoItem = it
            }
        }
        if (::dramaInfoItem.isInitialized) {
            val exoPlay = DetailMedia3Player.instance
            val context = applicationContext
            Log.d("DetailMedia3ExoPlay", "init: create DetailMedia3ExoPlay instance")
            // The player lives on a shared instance. A later detail screen reuses it, with its
            // listener and view, instead of building another.
            if (exoPlay.exoPlayer != null) {
                Log.d("DetailMedia3ExoPlay", "init: create DetailMedia3ExoPlay instance has created")
            } else {
                exoPlay.context = context
                val builder = ExoPlayer.Builder(context)
                val loadControl = DefaultLoadControl.Builder()
                    .setBufferDurationsMs(5000, 100000, 700, 1000).build()
                builder.setLoadControl(loadControl)
                val mediaSourceFactory = DefaultMediaSourceFactory(context)
                val exoPlayer = builder
                    .setMediaSourceFactory(mediaSourceFactory.setDataSourceFactory(CacheController.cacheDataSourceFactory))
                    .setRenderersFactory(DefaultRenderersFactory(context).setEnableDecoderFallback(true))
                    .build()
                exoPlay.exoPlayer = exoPlayer
                exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
                    .setPreferredTextLanguage("en").build()
                // Each episode plays once and pauses at its end; moving on is left to the
                // STATE_ENDED collector below.
                exoPlay.exoPlayer?.pauseAtEndOfMediaItems = true
                exoPlay.exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                // Inflated without a parent and kept on the instance as playView, with subtitles
                // hidden.
                val playerView: PlayerView? = LayoutInflater.from(context)
                    .inflate(R.layout.exo_play_play_surface_view_layout, null)
                    .findViewById(R.id.real_playerView)
                exoPlay.playView = playerView
                if (playerView != null) {
                    playerView.subtitleView?.visibility = View.GONE
                    playerView.player = exoPlay.exoPlayer
                }
                exoPlay.exoPlayer?.addListener(DetailPlayerListener(exoPlay))
                DetailMedia3Player.updateProgressHandler(exoPlay)
            }
            detailPlayer = DetailMedia3Player.instance

            // Remote config holds JSON such as {"count":N}. An empty value falls back to count 10,
            // and a parse error also gives 10. JSON without a count key gives 0 through optInt.
            freeDramaCount = try {
                val text = RemoteConfigManager2.getStringValue("free_drama_count")
                val countStr = if (TextUtils.isEmpty(text)) "{\"count\":10}" else text
                JSONObject(countStr).optInt("count")
            } catch (e: Exception) {
                e.printStackTrace()
                10
            }

            CollectHelper.needRefresh = true
            lifecycleScope.launch { initDrama() }
            mBinding.backIv.setOnClickListener(DramaDetailClickListener(this, 1)); mBinding.closeAwardIv.setOnClickListener(DramaDetailClickListener(this, 2)); mBinding.getMoreLayout.setOnClickListener(DramaDetailClickListener(this, 3)); mBinding.rewardUnlockLayout.setOnClickListener(DramaDetailClickListener(this, 4)); mBinding.videoSeekBar.visibility = View.VISIBLE
            mBinding.videoSeekBar.setOnSeekBarChangeListener(DetailSeekBarListener(this, 14))
            // The speed popup wraps its content (-2 is WRAP_CONTENT), takes focus, and closes on
            // an outside touch over a transparent background.
            val cBClick = DramaDetailLambda(this, 5); val playbackSpeedPopUpWindowManager = PlaybackSpeedPopUpWindowManager(); playbackSpeedPopUpWindowManager.onSpeedSelected = cBClick; val popupView = LayoutInflater.from(this).inflate(R.layout.popup_playback_speed, null); val popupWindow = PopupWindow(popupView, -2, -2, true).apply {
                setBackgroundDrawable(ColorDrawable(0)); isOutsideTouchable = true; elevation = 10f
            }
            // Maps each view id to its TextView and speed; each TextView then sets that speed
            // through a SpeedClickListener.
            playbackSpeedPopUpWindowManager.popupWindow = popupWindow; playbackSpeedPopUpWindowManager.contentView = popupView; val speedViews = mapOf(R.id.speed075 to (popupView.findViewById<TextView>(R.id.speed075) to 0.75f), R.id.speed10 to (popupView.findViewById<TextView>(R.id.speed10) to 1.0f),
                R.id.speed125 to (popupView.findViewById<TextView>(R.id.speed125) to 1.25f), R.id.speed15 to (popupView.findViewById<TextView>(R.id.speed15) to 1.5f), R.id.speed20 to (popupView.findViewById<TextView>(R.id.speed20) to 2.0f)); playbackSpeedPopUpWindowManager.speedViews = speedViews
            speedViews.values.forEach { (tv, sp) -> tv?.setOnClickListener(SpeedClickListener(sp, playbackSpeedPopUpWindowManager)) }
            mBinding.speedLayout.setOnClickListener(SpeedButtonClickListener(6, playbackSpeedPopUpWindowManager, this))
            // Progress ticks feed the seek bar, the collect tip and trackRateUs.
            lifecycleScope.launch {
                DetailMedia3Player.progressFlow.collect {
                    // Duration and position are cut to Int for the seek bar.
                    mBinding.videoSeekBar.max = it.duration.toInt()
                    mBinding.videoSeekBar.progress = it.position.toInt()
                    loadCollectPopUpTip(it)
                    trackRateUs(it)
                }
            }
            // An episode that played to its end moves the pages on; after the last one a
            // recommended drama comes next.
            lifecycleScope.launch {
                DetailMedia3Player.commandFlow.collect {
                    if (it == Player.STATE_ENDED) {
                        if (currentEpisodeIndex >= mEpisodeList.size - 1) showComingSoonDrama() else mBinding.playViewPage.next()
                    }
                }
            }
            // While playing, progress ticks run and the next chapter is preloaded.
            lifecycleScope.launch {
                DetailMedia3Player.resultFlow.collect {
                    detailPlayer?.let { player -> DetailMedia3Player.updateProgressHandler(player) }
                    if (it == true) preloadNextChapterDebounce()
                }
            }
            // Ads are set up last, after the player and the controls.
            adLoadState = AdLoadState(0)
            DramaPlayAdManager.preloadAds()
            mBinding.getMoreLayout.visibility = View.GONE
            // Set at the end of setup, so auto-play and resume stay off until everything above has
            // run.
            showAdFreeTipDialog = true
        } else finish()
    }

    // Runs after an ad unlock. It marks canPlayRef playable, saves the unlock on IO, logs unlock
    // and play events, restarts the episode from 0 with auto-play, and allows swiping up again.
    // With no current chapter, only the flag changes.
    fun onUnlockSuccess(canPlayRef: ValueRef) {
        canPlayRef.value = true
        val chapter = this.currentChapter ?: return
        lifecycleScope.launch(Dispatchers.IO) { saveUnlock(chapter) }
        val instance = EventTracker.getInstance()
        instance.logEventWithParams(
            "drama_unlock_success", mapOf(
                "dramaId" to dramaInfoItem.drama_id,
                "drama_intid" to chapter.drama_intid.toString(),
                "dramaName" to dramaInfoItem.drama_title,
                "chapterId" to chapter.chapter_name,
                "unLockType" to "ad"
            )
        )
        val instance2 = EventTracker.getInstance()
        instance2.logEventWithParams(
            "drama_play", mapOf(
                "name" to dramaInfoItem.drama_title,
                "id" to dramaInfoItem.drama_id,
                "drama_intid" to chapter.drama_intid.toString(),
                "chapter_id" to chapter.chapter_id,
                "unLockType" to "ad",
                "from" to dramaInfoItem.from
            )
        )
        detailPlayer?.let { player ->
            player.exoPlayer?.seekTo(0L)
            player.autoPlay = true
            player.resumeOrPause()
        }
        mBinding.playViewPage.canSwipeUp = true
    }

    // A playable episode has its unlock recorded on IO. A locked one goes to the ad flow with the
    // same canPlayRef.
    fun handleCanPlay(canPlayRef: ValueRef, episode: DramaEpisodeInfoForB) {
        if (canPlayRef.value as Boolean) {
            currentChapter?.let { chapter ->
                lifecycleScope.launch(
                    Dispatchers.IO,
                ) { unlockRecord(chapter, canPlayRef, episode) }
            }
        } else {
            showWatchIntsAdsUnlock(canPlayRef)
        }
    }

    // Checks in order: free time, the new-user free episodes, the is_free values 1 and 2 or the
    // unlock flag, then a saved unlock. Failing all of these, one free-episode credit is spent: 2
    // credits become 1 and the episode plays, while 0 credits return false.
    suspend fun canPlayEpisode(episode: DramaEpisodeInfoForB): Boolean {
        if (rewardUnlockHelper.isFreeTime()) return true
        if (NaturalStateManager.isNewUser()) {
            if (withContext(Dispatchers.Default) { firstFreeWatch() }) {
                Logger.log("DramaDetailActivity", "is NewUser and is firstFewFreeWatchDrama")
                return true
            }
        }
        if (episode.is_free == 1 || episode.is_free == 2 || episode.unlock) {
            return true
        }
        // A credit is spent only for a chapter not already in mDbListForUnlocked.
        if (!getHasUnLocked(episode.chapter_id)) {
            Logger.log(
                "DramaPlayAdManager",
                "hasFreeEpisode mWatchRewardUnlock5Episode :${DramaPlayAdManager.mWatchRewardUnlock5Episode}"
            )
            var freeEpisodes = DramaPlayAdManager.mWatchRewardUnlock5Episode
            if (freeEpisodes > 0) {
                freeEpisodes--
                DramaPlayAdManager.mWatchRewardUnlock5Episode = freeEpisodes
            } else {
                return false
            }
        }
        return true
    }

    fun finishAndReport() {
        // Leaving settles what this visit asks of the rate prompt (RateSource.source).
        savePlayRecord()
        super.finish()
        // Rounds down to tens: 27 unlocks give 20 and the property unlocked_20. Fewer than 10
        // unlocks set nothing.
        val i = (this.unlockedCount / 10) * 10
        if (i > 0) {
            EventTracker.getInstance()
            DramaPlayAdManager.setUserProperty("report_watch_episode_count_group", "unlocked_$i")
        }
    }

    /**
     * Suspends until a lookup in mDbListForUnlocked, running on IO, resumes the continuation.
     */
    suspend fun getHasUnLocked(s: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            lifecycleScope.launch(Dispatchers.IO) { continuation.resume(mDbListForUnlocked.contains(s)) {} }
        }
    }

    // Clears the ad manager's shared unlock state so the next detail screen starts fresh: no ad
    // id, no credits, and first unlock again.
    override fun onDestroy() {
        super.onDestroy()
        try {
            mBinding.playViewPage.release()
            EventTracker.getInstance().logEvent("drama_playpage_back")
            DramaPlayAdManager.unlockAdId = ""
            DramaPlayAdManager.mWatchRewardUnlock5Episode = 0
            DramaPlayAdManager.firstUnlock = true
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Progress is saved in a coroutine; the pause below follows at once.
        lifecycleScope.launch { detailPlayer?.savePlayProgress() }
        // Pausing sets playerRelease to 4, and onResume sets it back to 0 before resuming.
        detailPlayer?.playerRelease = 4
        detailPlayer?.pausePlayback()
        mRecommendDialog?.dismissIfAlive(this)
    }

    override fun onResume() {
        super.onResume()
        when {
            // When flagged, resuming shows an interstitial instead of resuming playback.
            showRateUsOnResume -> {
                DramaPlayAdManager.showInterstitialAd(this, DramaDetailAction(this, 0), DramaDetailLambda(this, 1))
            }
            else -> {
                detailPlayer?.playerRelease = 0
                if (showAdFreeTipDialog) detailPlayer?.resumeOrPause()
            }

        }
    }

    // Fills the episode grid, six per row, from mEpisodeList and wires its open, close and collect
    // controls. The episode label stays empty until a chapter loads.
    fun initEpisodeTable() {
        mBinding.tvEpisode.text = ""
        mBinding.tvTitleDetail.text = dramaInfoItem.drama_title
        mBinding.EpisodeLayout.setOnClickListener(DramaDetailClickListener(this, 0))
        mBinding.videoTableLayout.setOnClickListener(DramaDetailClickListener(this, 6))
        mBinding.ivVideoClose.setOnClickListener(DramaDetailClickListener(this, 7))
        mBinding.listRecyclerView.adapter = mEpisodeAdapter
        mBinding.listRecyclerView.layoutManager = GridLayoutManager(this, 6)
        mEpisodeAdapter.replaceEpisodes(this.mEpisodeList)
        mEpisodeAdapter.listener = EpisodeClickCallback(this, 0)
        mBinding.collectImg.setOnClickListener(DramaDetailClickListener(this, 8))
    }

    // Loads the episodes and their watched and unlocked states on IO, then builds the pager from
    // chapter covers. A failed load is logged and stops before the pager is touched.
    suspend fun loadDramaData() {
        try {
            withContext(Dispatchers.IO) { loadEpisodes() }
            updatePreviewEndTime()

            withContext(Dispatchers.IO) { EpisodeStateLoader(this@DramaDetailActivityForB).load() }
        } catch (e: Exception) {
            Logger.log(
                "DramaDetailActivity",
                "intiView: ${e.message}"
            )
            return
        }
        try {
            val viewPage = mBinding.playViewPage
            val arrayList = this.mEpisodeList
            val covers = ArrayList<Pair<String, String>>(arrayList.size)
            val it = arrayList.iterator()
            while (it.hasNext()) {
                covers.add(Pair(it.next().chapter_cover, ""))
            }
            viewPage.refreshAdapterData(covers)
            mBinding.playViewPage.setonPageSelectedListener(AdEventRelay(this, 15))
            // Jumps to the saved index, which is 0 after playComingDrama.
            mBinding.playViewPage.skip(currentEpisodeIndex)
            // Speed goes back to 1x for each loaded drama, with the label to match.
            detailPlayer?.setPlaySpeed(1f)
            mBinding.speedTv.text = "1.0x"
            initEpisodeTable()
        } catch (e: Exception) {
            Logger.log(
                "DramaDetailActivity",
                "intiView: ${e.message}"
            )
        }
    }

    // Logs the revenue divided by 1000, so 1500 gives "1.5". Nothing is logged without a current
    // chapter.
    fun reportRevenue(f: Float) {
        val chapter = this.currentChapter ?: return
        val instance = EventTracker.getInstance()
        instance.logEventWithParams("drama_revenue", mapOf(
            "drama_id" to chapter.drama_intid.toString(),
            "chapter_id" to chapter.chapter_id,
            "revenue" to (f / 1000).toString()
        ))
    }

    // Picks the preview end time: the history record first, then the intent item if the record has
    // none. A positive result is written into dramaInfoItem. Example: record 0 and item 120000
    // give 120000; both 0 leaves the item unchanged.
    fun updatePreviewEndTime() {
        var preview_end_time: Long = 0
        playbackInfo?.let {
            preview_end_time = it.previewEndTime
        }
        if (preview_end_time <= 0) {
            val itemForPlay = dramaInfoItem
            if (itemForPlay.preview_end_time > 0) {
                preview_end_time = itemForPlay.preview_end_time
            }
        }
        if (preview_end_time > 0) {
            val itemForPlay2 = dramaInfoItem
            itemForPlay2.preview_end_time = preview_end_time
        }
        // Reading the property creates the view model through its viewModels delegate.
        _dramaPreviewViewModel
    }

    fun setMRecommendDialog(z: BackRecommendDialog?) {
        this.mRecommendDialog = z
    }

    // Maps the lowercased from value to flags for new_drama_recommend, history and collect; any
    // other value sets none. It then launches PlayPrefetchTask with the flags, playProgressMap,
    // and whether RateSource.source is 6. isFromNewDramaRecommend is a field, so once set it stays
    // set.
    fun savePlayRecord() {
        var isFromHistory = false
        var isFromCollect = false
        when (this.dramaInfoItem.from.lowercase(Locale.ROOT)) {
            "new_drama_recommend" -> {
                isFromNewDramaRecommend = true
            }

            "history" -> {
                isFromHistory = true
            }

            "collect" -> {
                isFromCollect = true
            }
        }
        val dramaItem = this.dramaInfoItem
        val recordSaver = RateSource()
        val lifecycleScope = this.lifecycleScope
        val adsEnable = RateSource.source == 6
        lifecycleScope.launch {
            PlayPrefetchTask(
                dramaItem, recordSaver, playProgressMap, isComingDrama,
                isFromNewDramaRecommend,
                isFromHistory,
                adsEnable,
                isFromCollect
            ).invokeSuspend()
        }
    }

    /**
     * Opened on its own (from a push or a link, with no screen under it in the task), leaving the
     * detail screen opens the main screen first.
     */
    fun resolveEntrySource() {
        if (isTaskRoot) startActivity(Intent(this, MainActivity::class.java))
    }

    /** Opens the episode table with the watched and unlocked marks read again. */
    suspend fun showChapterList() {
        // The table is shown only after the refresh has finished.
        refreshTableData()
        mBinding.videoTableLayout.visibility = View.VISIBLE
    }
}
