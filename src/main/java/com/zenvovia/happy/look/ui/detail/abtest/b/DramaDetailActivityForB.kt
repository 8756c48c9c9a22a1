package com.zenvovia.happy.look.ui.detail.abtest.b

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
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
import unnamed.AbTestKey
import unnamed.AbTestManager
import unnamed.ActivityDramaDetailBinding
import unnamed.AdLoadState
import unnamed.AdPreloadTask
import unnamed.ChapterInfoRequestTask
import unnamed.CollectDialogAction
import unnamed.CollectHelper
import unnamed.CollectTipPopup
import unnamed.ComingSoonTask
import unnamed.Debouncer
import unnamed.DetailAction
import unnamed.DetailCallback
import unnamed.DetailClickListener
import unnamed.DetailDismissListener
import unnamed.DetailMedia3ExoPlay
import unnamed.DetailPlayerListener
import unnamed.DetailSeekBarListener
import unnamed.DramaDetailViewModel
import unnamed.DramaInitTask
import unnamed.DramaPlayAdListener
import unnamed.DramaPlayAdManager
import unnamed.DramaPreviewViewModel
import unnamed.DramaUtils
import unnamed.EpisodeAdapter
import unnamed.EpisodeClickCallback
import unnamed.EpisodeLoadTask
import unnamed.EventObserveTask
import unnamed.EventTracker
import unnamed.FinishTask
import unnamed.FirstFreeWatchTask
import unnamed.JobRef
import unnamed.KeepCollectDialog
import unnamed.LogUtil
import unnamed.PageHolder
import unnamed.PageSelectedListener
import unnamed.PauseSaveTask
import unnamed.PayEvent
import unnamed.PayEventReporter
import unnamed.PlayChapterTask
import unnamed.PlayProgress
import unnamed.PlayRecordSaver
import unnamed.PlayRecordTask
import unnamed.PlayStateObserveTask
import unnamed.PlayableSaveTask
import unnamed.PlaybackSpeedPopUpWindowManager
import unnamed.CacheController
import unnamed.PlayerProgressTask
import unnamed.PreferenceStore
import unnamed.ProgressObserveTask
import unnamed.RecommendDialog
import unnamed.RecommendListUtils
import unnamed.RefreshTableTask
import unnamed.RemoteConfigHelper
import unnamed.RewardUnlockHelper
import unnamed.SpeedButtonClickListener
import unnamed.SpeedClickListener
import unnamed.ToastUtil
import unnamed.UnlockResultCallback
import unnamed.UnlockSaveTask
import unnamed.UnlockTipDialog
import unnamed.UnlockedQueryTask
import unnamed.NaturalStateManager
import unnamed.UserManager
import unnamed.ValueProvider
import unnamed.ValueRef
import unnamed.WatchHistory
import unnamed.WatchState
import unnamed.WatchStateLoadTask
import unnamed.WatchedCountTask
import unnamed.WatchedQueryTask

class DramaDetailActivityForB : BaseBindingActivity<ActivityDramaDetailBinding>() {

    companion object

    var watchedCount = 0
    var unlockedCount = 0
    var adLoadState: AdLoadState? = null
    var showAdFreeTipDialog = false
    var collectTipStep = 0
    var adsBlocked: Boolean = false
    var todayShowCount: Int = 0     // 当前活动今天已展示次数
    var showRateUsOnResume: Boolean = false
    var allWatchedCount: Int = 0    // 当前活动累计看完次数
    var isFromNewDramaRecommend = false
    var isComingDrama = false
    var detailPlayer: DetailMedia3ExoPlay? = null

    var updateJob: Job? = null

    var preloadedChapter: DramaChapterInfo? = null
    var currentChapter: DramaChapterInfo? = null
    var currentEpisodeIndex = 0
    var freeDramaCount = 0
    private lateinit var dramaInfoItem: DetailItemForPlay
    var playbackInfo: WatchHistory? = null
    private var mRecommendDialog: RecommendDialog? = null
    val mEpisodeAdapter: EpisodeAdapter by lazy(DetailAction(this, 1) as () -> EpisodeAdapter)
    val mViewModel: DramaDetailViewModel by lazy(DetailAction(this, 2) as () -> DramaDetailViewModel)

    var nextChapterId: String = ""

    val mEpisodeList = ArrayList<DramaEpisodeInfoForB>()
    var firstPlayPending = true
    val mDbListForWatched = ArrayList<DramaEpisodeInfoForB>()
    val mDbListForUnlocked = ArrayList<DramaEpisodeInfoForB>()
    val rewardUnlockHelper = RewardUnlockHelper(this.lifecycle)
    val _dramaPreviewViewModel: DramaPreviewViewModel by viewModels()
    val mEffectiveViewingTime: Long by lazy(ValueProvider(2) as () -> Long)
    private val dateFormat = SimpleDateFormat("mm:ss")
    var preloadCount = 3

    // 播放进度管理
    val playProgressMap = HashMap<Int, Int>() // key: episode index, value: watched percent
    var collectTipEnabled = true
    /**
     * Keeps collectTipStep in the range 0 to 4. The last reachable step is the one that shows the
     * popup.
     */
    val maxCollectTipStep = 4
    private val preloadNextChapterDebounce: () -> Unit = Debouncer(JobRef(), 5000L, DetailAction(this, 3))

    fun dismissVideoTableLayout() {
        mBinding.videoTableLayout.visibility = View.GONE
    }

    suspend fun firstFewFreeWatchDrama(): Boolean {
        return withContext(Dispatchers.Default, FirstFreeWatchTask(this, null))
    }

    /**
     * Suspends until WatchedQueryTask, running on IO, resumes the continuation.
     */
    suspend fun getHasWatched(dramaId: String, chapterId: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            lifecycleScope.launch(Dispatchers.IO, block = WatchedQueryTask(this, chapterId, continuation, null))
        }
    }

    fun loadCollectPopUpTip(progress: PlayProgress) {
        try {
            if (collectTipEnabled) {
                val duration = progress.duration.toInt()
                // The collect tip moves through maxCollectTipStep steps, at most one per page, and
                // stops once todayShowCount reaches 3 or ads are blocked. A PlayProgress with zero
                // duration, like the one sent on page change, returns here.
                if (duration > 0 && collectTipStep < maxCollectTipStep && todayShowCount < 3 && !adsBlocked) {
                    // This is the integer percent watched. For example, position 45000 and
                    // duration 60000 give 75.
                    val percent = progress.position.toInt() * 100 / duration
                    val lastStep = maxCollectTipStep - 1
                    // Steps 0 to 2 only count episodes watched to at least 75%. They disable the
                    // check until the next page is selected.
                    if (collectTipStep < lastStep && percent >= 75) {
                        collectTipStep++
                        collectTipEnabled = false
                        return
                    }
                    // The last step needs only 50%. It waits while another collect dialog is open,
                    // so later progress on the same page can still trigger it.
                    if (collectTipStep == lastStep && percent >= 50 && !CollectHelper.isDialogShowing) {
                        collectTipStep++
                        if (todayShowCount < 3) {
                            CollectTipPopup.show(mBinding.collectImg, "detail", binding = mBinding)
                            // The count is incremented before it is saved under "today_show",
                            // which is what keeps the limit at three.
                            PreferenceStore.saveInt(++todayShowCount, "today_show")
                        }
                        collectTipEnabled = false
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    suspend fun onViewPagePageSelected(orientation: Int, position: Int, holder: PageHolder) {
        // Re-arms the collect tip so it can advance once on this page.
        collectTipEnabled = true
        // Resets progress listeners before the new page loads. Its zero duration makes the collect
        // tip and trackRateUs skip it.
        DetailMedia3ExoPlay.progressFlow.emit(PlayProgress(0L, 0L, 0L))
        detailPlayer?.pause()
        var index = if (position < 0) 0 else position
        try {
            // The index is clamped to the last page. With an empty list it becomes -1, the lookup
            // throws, and the catch below logs drama_play_exception.
            if (index > mEpisodeList.size - 1) {
                index = mEpisodeList.size - 1
            }
            currentEpisodeIndex = index
            val episode = mEpisodeList[index]
            // From here on, index points at the next episode, which is the value the log line
            // prints.
            index++
            val next = mEpisodeList.getOrNull(index)
            nextChapterId = if (next != null) next.chapter_id else ""
            LogUtil.d(
                "DramaDetailActivity",
                "onViewPagePageSelected: orientation : $orientation episodeInfo after: $index"
            )
            mBinding.chapterNameText.text = episode.chapter_name
            val cached = preloadedChapter
            // A chapter prefetched for this exact chapter_id is used once. Otherwise the page
            // waits for ChapterInfoRequestTask. The prefetch slot is cleared either way.
            if (cached != null && cached.chapter_id == episode.chapter_id) {
                currentChapter = preloadedChapter
                preloadedChapter = null
                LogUtil.d("DramaDetailActivity", "onPageSelected: cache request")
            } else {
                val dramaTitle = dramaInfoItem.drama_title
                val dramaId = dramaInfoItem.drama_id
                val chapterId = episode.chapter_id
                val viewModel = mViewModel
                currentChapter = suspendCancellableCoroutine<DramaChapterInfo?> { continuation ->
                    viewModel.viewModelScope.launch(
                        block = ChapterInfoRequestTask(dramaId, chapterId, dramaTitle, continuation, null)
                    )
                }
                preloadedChapter = null
                LogUtil.d("DramaDetailActivity", "onPageSelected: new request")
            }
            currentChapter?.let { chapter ->
                mBinding.chapterCountText.text =
                    (if (chapter.min_chapter_index == 0) chapter.chapters - 1 else chapter.chapters).toString()
                if (chapter.online == 0) {
                    ToastUtil.show(0, getString(R.string.show_has_dropped))
                    finish()
                }
            }
            // The result is wrapped in a ValueRef so unlock callbacks can set it to true later.
            // The reads below only see what handleCanPlay set synchronously; a later unlock
            // enables swipe and play in onUnlockSuccess.
            val canPlayRef = ValueRef(canPlayEpisode(episode))
            LogUtil.d("DramaDetailActivity", "onViewPagePageSelected: canPlayRef ${canPlayRef.value as Boolean}")
            handleCanPlay(canPlayRef, episode)
            LogUtil.d(
                "DramaDetailActivity",
                "onViewPagePageSelected canPlay : $position--${canPlayRef.value as Boolean}"
            )
            mBinding.playViewPage.setCanSwipeUp(canPlayRef.value as Boolean)
            // Playback starts by itself only when the episode is playable and initView has set
            // showAdFreeTipDialog.
            val autoPlay = (canPlayRef.value as Boolean) && showAdFreeTipDialog
            detailPlayer?.autoPlay = autoPlay
            currentChapter?.let { chapter ->
                val item = DramaUtils.toPlayMediaItem(chapter)
                val info = playbackInfo
                // the saved position is used only for the first play of this page
                val startPosition: Long = if (info == null) {
                    dramaInfoItem.current_position
                } else if (firstPlayPending) {
                    firstPlayPending = false
                    if (info.position - info.duration < 1000L) info.position else 0L
                } else {
                    0L
                }
                item.first_frame = episode.first_frame
                detailPlayer?.bindCollect(holder.controls, mBinding.collectImg)
                item.from = dramaInfoItem.from
                item.preview_end_time = dramaInfoItem.preview_end_time
                detailPlayer?.let { player ->
                    try {
                        player.scope.launch(
                            Dispatchers.Main,
                            block = PlayChapterTask(item, player, autoPlay, startPosition, null)
                        )
                    } catch (e: Exception) {
                        EventTracker.getInstance().logEventValue("exoPlay_Exception", "detail")
                    }
                }
            }
            if (canPlayRef.value as Boolean) {
                currentChapter?.let { chapter ->
                    EventTracker.getInstance().logEventParams(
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
                val item = DramaUtils.toPlayMediaItem(chapter)
                CollectHelper.refreshCollectView(this, item, mBinding.collectImg, false)
            }
        } catch (e: Exception) {
            LogUtil.d("DramaDetailActivity", "toggleSurfaceView: $e")
            EventTracker.getInstance().logEventParams(
                "drama_play_exception", mapOf(
                    "from" to "detail",
                    "reason" to e.message
                )
            )
        }
    }

    suspend fun playComingDrama(item: DetailItemForPlay?, from: String) {
        isComingDrama = true
        // The page-show event is logged even when item is null and nothing else happens.
        EventTracker.getInstance().logEventValue("drama_page_show", from)
        if (item == null) return
        // State from the previous drama is cleared before loadDramaData reads dramaInfoItem. With
        // playbackInfo null, the first page starts at the item's current_position.
        detailPlayer?.reset()
        preloadedChapter = null
        currentChapter = null
        currentEpisodeIndex = 0
        dramaInfoItem = item
        playbackInfo = null
        firstPlayPending = false
        mBinding.videoTableLayout.visibility = View.GONE
        collectTipStep = 0
        allWatchedCount = 0
        CollectHelper.needRefresh = true
        loadDramaData()
    }

    suspend fun refreshTableData() {
        withContext(Dispatchers.IO, RefreshTableTask(this, null))
    }

    fun reportUnlockEvent() {
        val chapter = currentChapter ?: return
        val from = dramaInfoItem.from
        val bookId = chapter.drama_intid.toString()
        val chapterIndex = chapter.chapter_index
        val subTagIds = chapter.drama_sub_tags.map { it.id }
        try {
            // Nothing is reported for guests, and any failure while building the event is dropped.
            if (!UserManager.isLoggedIn()) return
            val user = UserManager.getUser()
            val registerTime = user?.created_at?.let { PayEventReporter.formatTime(it) }
            val ip = UserManager.getUser()?.ip
            val campaignId = UserManager.getUser()?.campain_id
            // -1 means not set and is sent as an empty string. The same applies to sid below.
            val dramaId = UserManager.getUser()?.let { if (it.drama_id == -1) "" else it.drama_id.toString() }
            val userChapterIndex = UserManager.getUser()?.chapter_index
            val sid = UserManager.getUser()?.let { if (it.sid == -1) "" else it.sid.toString() }
            val schan = UserManager.getUser()?.schan
            val userId = UserManager.getUser()?.id
            // An empty or "af" attribution id is replaced by the default one.
            val attributionId = UserManager.getUser()?.attribution_id
                ?.takeIf { it.isNotEmpty() && it != "af" }
                ?: DramaUtils.getDefaultAttributionId()
            val country = UserManager.getUser()?.country
            val rearrReason = UserManager.getUser()?.rearr_reason ?: 0
            val rearrRegTime = UserManager.getUser()?.rearr_regtime?.let { PayEventReporter.formatTime(it) }
            val rearrIp = UserManager.getUser()?.rearr_ip
            val rearrCampaignId = UserManager.getUser()?.rearr_campain_id
            val rearrDramaId = UserManager.getUser()?.rearr_drama_id
            val rearrChapterIndex = UserManager.getUser()?.rearr_chapter_index
            val rearrSid = UserManager.getUser()?.rearr_sid
            val rearrSchan = UserManager.getUser()?.rearr_schan
            val rearrAfid = UserManager.getUser()?.rearr_afid
            val arrPlatform = UserManager.getUser()?.arr_platform
            val rearrPlatform = UserManager.getUser()?.rearr_platform
            val rearrCountry = UserManager.getUser()?.rearr_country
            PayEventReporter.report(
                PayEvent(
                    registerTime, ip, campaignId, dramaId, bookId, userChapterIndex, chapterIndex, sid, schan,
                    userId, attributionId, country, 5, 0, null, null, null, 0, subTagIds, 201, 2011, null, null,
                    rearrReason, rearrRegTime, rearrIp, rearrCampaignId, rearrDramaId, rearrChapterIndex,
                    rearrSid, rearrSchan, rearrAfid, arrPlatform, rearrPlatform, rearrCountry,
                    null, null, null, null, from
                )
            )
        } catch (e: Exception) {
        }
    }

    fun resetPreLoadState() {
        // Restores the initial value set on the field.
        preloadCount = 3
    }

    fun showCloseAds() {
        DramaPlayAdManager.showInterstitialAd(this, DetailAction(this, 0), DetailCallback(this, 1))
    }

    fun showComingSoonDrama() {
        lifecycleScope.launch(block = ComingSoonTask(this, null))
    }

    fun showKeepRemindCollectDramaDialog() {
        val group = AbTestManager.getGroup(AbTestKey.AB_Recom_Collect_0919)
        // For the "Add" group, once 10 or more episodes have been watched to the end here, the
        // keep-collect dialog replaces the recommendations. Playback is paused while it is open.
        if (group == "Add" && allWatchedCount >= 10 && !CollectHelper.isDialogShowing) {
            val dialog = KeepCollectDialog(this)
            dialog.onConfirm = CollectDialogAction(dialog, this)
            dialog.onCancel = CollectDialogAction(this, dialog)
            dialog.setOnDismissListener(DetailDismissListener(this, 0))
            dialog.show(this)
            detailPlayer?.playState = 4
            detailPlayer?.pause()
            return
        }
        val recommendList = mViewModel.recommendList
        // With nothing to recommend, the interstitial is shown instead, the same call as
        // showCloseAds.
        if (recommendList.isEmpty()) {
            DramaPlayAdManager.showInterstitialAd(this, DetailAction(this, 0), DetailCallback(this, 1))
            return
        }
        val otherDramas = ArrayList<TopNResponse?>()
        for (response in recommendList) {
            if (response?.dramaId != dramaInfoItem.drama_id) {
                otherDramas.add(response)
            }
        }
        // Keeps at most three other dramas, each repeated 20 times in turn. For example, A, B and
        // C give 60 entries A, B, C, A and so on. If only the current drama was listed, count is 0
        // and the loop with its modulo never runs.
        val topDramas = otherDramas.take(3)
        val count = topDramas.size * 20
        val repeated = ArrayList<TopNResponse?>(count)
        for (i in 0 until count) {
            repeated.add(topDramas[i % topDramas.size])
        }
        val displayList = RecommendListUtils.build(repeated)
        val dialog = RecommendDialog(this, displayList, dramaInfoItem.drama_id)
        mRecommendDialog = dialog
        dialog.onItemClick = DetailCallback(this, 3)
        dialog.onClose = DetailAction(this, 4)
        dialog.show(this)
    }

    fun showWatchIntsAdsUnlock(canPlayRef: ValueRef) {
        LogUtil.d("DramaDetailActivity", "show watchIntsAdsUnlock")
        val isLoaded = DramaPlayAdListener.isAdLoaded(this, DramaPlayAdManager.unlockAdId)
        LogUtil.d("DramaPlayAdManager", "checkUnlockEpisodeAdisLoaded:$isLoaded")
        // The reward-unlock entry appears only when the ad is loaded, no free-episode credits
        // remain, and the user isn't ad-free.
        if (isLoaded) {
            LogUtil.d(
                "DramaPlayAdManager",
                "hasFreeEpisode mWatchRewardUnlock5Episode :${DramaPlayAdManager.mWatchRewardUnlock5Episode}"
            )
            if (DramaPlayAdManager.mWatchRewardUnlock5Episode <= 0 && !rewardUnlockHelper.isAdFree()) {
                mBinding.rewardUnlockLayout.visibility = View.VISIBLE
                EventTracker.getInstance().logEventValue("reward_unlock_layout", "show")
            } else {
                mBinding.rewardUnlockLayout.visibility = View.GONE
            }
        } else {
            mBinding.rewardUnlockLayout.visibility = View.GONE
        }
        // The first unlock, when the ad is loaded, goes through UnlockTipDialog instead of showing
        // the reward ad straight away.
        if (isLoaded && DramaPlayAdManager.firstUnlock) {
            UnlockTipDialog(this, UnlockResultCallback(this, canPlayRef, 2)).show(this)
            return
        }
        // Otherwise the reward ad is requested directly, whether or not it is loaded, with
        // adLoadState passed along.
        DramaPlayAdManager.showRewardAd(
            this,
            adLoadState,
            UnlockResultCallback(this, canPlayRef, 3),
            DetailCallback(this, 10)
        )
    }

    fun trackRateUs(progress: PlayProgress) {
        try {
            if (progress.duration.toInt() <= 0) return
            if (playProgressMap.containsKey(currentEpisodeIndex) && playProgressMap[currentEpisodeIndex] == 100) {
                return
            }
            val percent = progress.position.toInt() * 100 / progress.duration.toInt()
            // 90% or more counts as finished and is stored as 100; after that the episode is no
            // longer updated. For example, 54000 of 60000 gives 90, stored as 100.
            playProgressMap[currentEpisodeIndex] = if (percent < 90) percent else 100
        } catch (e: Exception) {
        }
    }

    fun updateAllWatchedCount() {
        allWatchedCount++
        WatchState.isActiveViewer = allWatchedCount > 10
        // A newer count cancels the pending WatchedCountTask, so only the latest one runs.
        updateJob?.cancel()
        LogUtil.d("DramaDetailActivity", "allRealWatchedCount :$watchedCount cancel Job")
        updateJob = lifecycleScope.launch(block = WatchedCountTask(this, null))
    }

    fun updateUnlockedCount() {
        unlockedCount++
        LogUtil.d("DramaDetailActivity", "updateUnlockedCount: $unlockedCount")
    }

    /**
     * This override does not call super.finish(); in this class only finishAndReport does. Calling
     * finish() here, as initView and a dropped show do, launches FinishTask and pauses playback.
     */
    override fun finish() {
        lifecycleScope.launch(block = FinishTask(this, null))
        detailPlayer?.playState = 4
        detailPlayer?.pause()
    }

    fun getMRecommendDialog(): RecommendDialog? {
        return this.mRecommendDialog
    }

    fun getPreloadNextChapterDebounce(): () -> Unit {
        return this.preloadNextChapterDebounce
    }

    fun hideOrShowDramaInfo(z: Boolean) {
        val binding = this.mBinding
        if (z) {
            binding.dramaInfoLayout.visibility = View.VISIBLE
        } else {
            binding.dramaInfoLayout.visibility = View.INVISIBLE
        }
    }

    override fun initView(binding: ActivityDramaDetailBinding) {
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, so the screen stays on while this
        // page is shown.
        window.addFlags(128)
        adjustViewForSystemBars(binding.root, false, binding.titleBar)
        ImmersionBar.with(this).titleBar(binding.titleBar).statusBarColor(R.color.black).init()

        intent?.apply {
            IntentCompat.getParcelableExtra(
                this, "key_extra__drama_info_item", DetailItemForPlay::class.java
            )?.let {
                this@DramaDetailActivityForB.dramaInfoItem = it
            }
        }
        // Without a drama item from the intent, this page goes to finish() at the end.
        if (::dramaInfoItem.isInitialized) {
            val exoPlay = DetailMedia3ExoPlay.instance.value
            val context = applicationContext
            Log.d("DetailMedia3ExoPlay", "init: create DetailMedia3ExoPlay instance")
            // The player is kept in the shared DetailMedia3ExoPlay instance and built only once.
            // Later pages reuse it with the settings below.
            if (exoPlay.exoPlayer != null) {
                Log.d("DetailMedia3ExoPlay", "init: create DetailMedia3ExoPlay instance has created")
            } else {
                // The application context is used because the built player is kept beyond this
                // activity.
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
                // The player stops at the end of each item instead of moving to another one.
                exoPlay.exoPlayer?.pauseAtEndOfMediaItems = true
                exoPlay.exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                val playerView: PlayerView? = LayoutInflater.from(context)
                    .inflate(R.layout.exo_play_play_surface_view_layout, null)
                    .findViewById(R.id.real_playerView)
                exoPlay.playerView = playerView
                if (playerView != null) {
                    // Subtitles are hidden even though English text tracks are preferred above.
                    playerView.subtitleView?.visibility = View.GONE
                    playerView.player = exoPlay.exoPlayer
                }
                exoPlay.exoPlayer?.addListener(DetailPlayerListener(exoPlay))
                exoPlay.scope.launch(block = PlayerProgressTask(exoPlay, null))
            }
            detailPlayer = DetailMedia3ExoPlay.instance.value

            freeDramaCount = try {
                val text = RemoteConfigHelper.getString("free_drama_count")
                // Remote config holds JSON such as {"count":10}. An empty value or a parse error
                // means 10, and a missing "count" key gives 0.
                val countStr = if (TextUtils.isEmpty(text)) "{\"count\":10}" else text
                JSONObject(countStr).optInt("count")
            } catch (e: Exception) {
                e.printStackTrace()
                10
            }

            CollectHelper.needRefresh = true
            lifecycleScope.launch(block = DramaInitTask(this, null))
            mBinding.backButton.setOnClickListener(DetailClickListener(this, 0)); mBinding.shareButton.setOnClickListener(DetailClickListener(this, 1)); mBinding.likeButton.setOnClickListener(DetailClickListener(this, 2)); mBinding.adFreeButton.setOnClickListener(DetailClickListener(this, 3)); mBinding.rewardUnlockLayout.setOnClickListener(DetailClickListener(this, 4)); mBinding.seekBar.visibility = View.VISIBLE
            mBinding.seekBar.setOnSeekBarChangeListener(DetailSeekBarListener(this, 14))
            // The popup wraps its content and is focusable. The transparent background lets
            // touches outside it dismiss it.
            val cBClick = DetailCallback(this, 5); val playbackSpeedPopUpWindowManager = PlaybackSpeedPopUpWindowManager(); playbackSpeedPopUpWindowManager.onSpeedSelected = cBClick; val popupView = LayoutInflater.from(this).inflate(R.layout.popup_playback_speed, null); val popupWindow = PopupWindow(popupView, -2, -2, true).apply {
                setBackgroundDrawable(ColorDrawable(0)); isOutsideTouchable = true; elevation = 10f
            }
            playbackSpeedPopUpWindowManager.popupWindow = popupWindow; playbackSpeedPopUpWindowManager.contentView = popupView; val speedViews = mapOf(R.id.speed075 to (popupView.findViewById<TextView>(R.id.speed075) to 0.75f), R.id.speed10 to (popupView.findViewById<TextView>(R.id.speed10) to 1.0f),
                R.id.speed125 to (popupView.findViewById<TextView>(R.id.speed125) to 1.25f), R.id.speed15 to (popupView.findViewById<TextView>(R.id.speed15) to 1.5f), R.id.speed20 to (popupView.findViewById<TextView>(R.id.speed20) to 2.0f)); playbackSpeedPopUpWindowManager.speedViews = speedViews
            speedViews.values.forEach { (tv, sp) -> tv.setOnClickListener(SpeedClickListener(sp, playbackSpeedPopUpWindowManager)) }
            mBinding.speedButton.setOnClickListener(SpeedButtonClickListener(6, playbackSpeedPopUpWindowManager, this))
            lifecycleScope.launch(block = ProgressObserveTask(this, null))
            lifecycleScope.launch(block = PlayStateObserveTask(this, null))
            lifecycleScope.launch(block = EventObserveTask(this, null))
            adLoadState = AdLoadState(0)
            DramaPlayAdManager.preloadAds()
            lifecycleScope.launch(block = AdPreloadTask(this, null))
            mBinding.adFreeButton.visibility = View.GONE
            // This is set last because both autoplay on page select and play on resume wait for
            // it.
            showAdFreeTipDialog = true
        } else finish()
    }

    /**
     * The ref is set before the chapter check, so playing is allowed even when no chapter is
     * loaded.
     */
    fun onUnlockSuccess(canPlayRef: ValueRef) {
        canPlayRef.value = true
        val chapter = this.currentChapter ?: return
        lifecycleScope.launch(Dispatchers.IO, block = UnlockSaveTask(null, this, chapter))
        val instance = EventTracker.getInstance()
        instance.logEventParams(
            "drama_unlock_success", mapOf(
                "dramaId" to dramaInfoItem.drama_id,
                "drama_intid" to chapter.drama_intid.toString(),
                "dramaName" to dramaInfoItem.drama_title,
                "chapterId" to chapter.chapter_name,
                "unLockType" to "ad"
            )
        )
        val instance2 = EventTracker.getInstance()
        instance2.logEventParams(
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
            player.play()
        }
        mBinding.playViewPage.setCanSwipeUp(true)
    }

    fun handleCanPlay(canPlayRef: ValueRef, episode: DramaEpisodeInfoForB) {
        if (canPlayRef.value as Boolean) {
            currentChapter?.let { chapter ->
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = PlayableSaveTask(this@DramaDetailActivityForB, chapter, canPlayRef, episode, null)
                )
            }
        } else {
            DramaPlayAdListener(9)
            showWatchIntsAdsUnlock(canPlayRef)
        }
    }

    /**
     * The checks run from grants that cost nothing to one that is consumed: ad-free, the new-user
     * free window, the free or unlock flags, a stored unlock, and only then a
     * DramaPlayAdManager.mWatchRewardUnlock5Episode credit.
     */
    suspend fun canPlayEpisode(episode: DramaEpisodeInfoForB): Boolean {
        if (rewardUnlockHelper.isAdFree()) return true
        if (NaturalStateManager.isNewUser()) {
            if (withContext(Dispatchers.Default, FirstFreeWatchTask(this, null))) {
                LogUtil.d("DramaDetailActivity", "is NewUser and is firstFewFreeWatchDrama")
                return true
            }
        }
        if (episode.is_free == 1 || episode.is_free == 2 || episode.unlock) {
            return true
        }
        if (!getHasUnLocked(episode.chapter_id)) {
            LogUtil.d(
                "DramaPlayAdManager",
                "hasFreeEpisode mWatchRewardUnlock5Episode :${DramaPlayAdManager.mWatchRewardUnlock5Episode}"
            )
            // Each locked episode with no stored unlock spends one credit. With 2 credits, the
            // first two such pages play and the third returns false, which leads to the unlock ad.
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
        super.finish()
        // The unlock count is rounded down to a multiple of 10. For example, 27 gives
        // "unlocked_20", and fewer than 10 sets nothing.
        val i = (this.unlockedCount / 10) * 10
        if (i > 0) {
            EventTracker.getInstance()
            DramaPlayAdManager.setUserProperty("report_watch_episode_count_group", "unlocked_$i")
        }
    }

    /**
     * Suspends until UnlockedQueryTask, running on IO, resumes the continuation.
     */
    suspend fun getHasUnLocked(s: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            lifecycleScope.launch(Dispatchers.IO, block = UnlockedQueryTask(this, s, continuation, null))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            mBinding.playViewPage.release()
            EventTracker.getInstance().logEvent("drama_playpage_back")
            // The ad manager state is reset for the next detail page: no unlock ad id, no free
            // credits, and the first-unlock tip shown again.
            DramaPlayAdManager.unlockAdId = ""
            DramaPlayAdManager.mWatchRewardUnlock5Episode = 0
            DramaPlayAdManager.firstUnlock = true
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Progress is saved before the player is paused.
        lifecycleScope.launch(block = PauseSaveTask(this, null))
        detailPlayer?.playState = 4
        detailPlayer?.pause()
        mRecommendDialog?.dismiss(this)
    }

    override fun onResume() {
        super.onResume()
        when {
            // When showRateUsOnResume is set, an interstitial is shown and playback is not resumed
            // here.
            showRateUsOnResume -> {
                DramaPlayAdManager.showInterstitialAd(this, DetailAction(this, 0), DetailCallback(this, 1))
            }
            else -> {
                detailPlayer?.playState = 0
                // If initView has not finished, resuming leaves the player paused.
                if (showAdFreeTipDialog) detailPlayer?.play()
            }

        }
    }

    fun initEpisodeTable() {
        mBinding.chapterCountText.text = ""
        mBinding.dramaTitleText.text = dramaInfoItem.drama_title
        mBinding.episodesButton.setOnClickListener(DetailClickListener(this, 5))
        mBinding.videoTableLayout.setOnClickListener(DetailClickListener(this, 6))
        mBinding.tableCloseButton.setOnClickListener(DetailClickListener(this, 7))
        mBinding.episodeRecyclerView.adapter = mEpisodeAdapter
        // Shows six episodes per row.
        mBinding.episodeRecyclerView.layoutManager = GridLayoutManager(this, 6)
        mEpisodeAdapter.setData(this.mEpisodeList)
        mEpisodeAdapter.listener = EpisodeClickCallback(this, 0)
        mBinding.collectImg.setOnClickListener(DetailClickListener(this, 8))
    }

    suspend fun loadDramaData() {
        try {
            withContext(Dispatchers.Default, EpisodeLoadTask(this@DramaDetailActivityForB, null))
            updatePreviewEndTime()

            withContext(Dispatchers.Default, WatchStateLoadTask(this@DramaDetailActivityForB, null))
        } catch (e: Exception) {
            LogUtil.d(
                "DramaDetailActivity",
                "intiView: ${e.message}"
            )
            // If loading episodes or watch state fails, the pages and episode table are not built.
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
            // There is one cover per episode, in list order, so page positions match mEpisodeList
            // indexes.
            viewPage.refreshAdapterData(covers)
            mBinding.playViewPage.setonPageSelectedListener(PageSelectedListener(this, 15))
            mBinding.playViewPage.skip(currentEpisodeIndex)
            // Speed is reset to 1x for every loaded drama, to match the label.
            detailPlayer?.setSpeed(1f)
            mBinding.speedText.text = "1.0x"
            initEpisodeTable()
        } catch (e: Exception) {
            LogUtil.d(
                "DramaDetailActivity",
                "intiView: ${e.message}"
            )
        }
    }

    fun reportRevenue(f: Float) {
        val chapter = this.currentChapter ?: return
        val instance = EventTracker.getInstance()
        // Revenue is divided by 1000, so 2500 is sent as "2.5".
        instance.logEventParams("drama_revenue", mapOf(
            "drama_id" to chapter.drama_intid.toString(),
            "chapter_id" to chapter.chapter_id,
            "revenue" to (f / 1000).toString()
        ))
    }

    fun updatePreviewEndTime() {
        var preview_end_time: Long = 0
        playbackInfo?.let {
            preview_end_time = it.previewEndTime
        }
        // The saved watch history wins. The item's own value is used only when the history value
        // is not positive, and a non-positive result never overwrites the item.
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
        _dramaPreviewViewModel
    }

    fun setMRecommendDialog(z: RecommendDialog?) {
        this.mRecommendDialog = z
    }

    fun savePlayRecord() {
        var isFromHistory = false
        var isFromCollect = false
        // The source is matched case-insensitively.
        when (this.dramaInfoItem.from.lowercase(Locale.ROOT)) {
            "new_drama_recommend" -> {
                // This is a field that this method only ever sets, so it stays true for later
                // saves.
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
        val recordSaver = PlayRecordSaver()
        val lifecycleScope = this.lifecycleScope
        val adsEnable = PlayRecordSaver.pageType == 6
        lifecycleScope.launch(
            block = PlayRecordTask(
                dramaItem, recordSaver, playProgressMap, isComingDrama,
                isFromNewDramaRecommend,
                isFromHistory,
                adsEnable,
                isFromCollect,
                null
            )
        )
    }
}
