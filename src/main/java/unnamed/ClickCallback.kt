/*
 * Adapts many unrelated callback interfaces from Android, media, Firebase and ad libraries onto
 * one object, and routes each callback to a handler chosen by the target passed in and, for
 * interfaces with several handlers, by the integer kind. Target and kind must be created as a
 * matching pair, because every branch casts target to the type it expects, so a mismatched pair
 * throws ClassCastException when the callback fires. Most methods forward straight to a helper on
 * the target's class. A few hold logic inline: building chapter items for the book detail screen,
 * and handling item clicks in the history, search and delete-dialog lists.
 */
package unnamed

import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.arch.core.util.Function
import androidx.compose.ui.platform.FocusFinderCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESHistoryActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.LibBookBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookChapterProgressEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookDetailEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.ChaptersEntity
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.vungle.ads.internal.platform.AndroidPlatform

/**
 * target holds the object each callback acts on. kind picks the branch inside apply, invoke,
 * onItemClick, then(Task) and timeUsToTargetTime, while the other methods ignore kind and only
 * cast target.
 */
class ClickCallback(val target: Any?, val kind: Int) : OnSuccessListener<Any?>, OnApplyWindowInsetsListener, Function<Any?, Any?>, AccessibilityViewCommand, ItemClickListener3, SuccessContinuation<Any?, Any?>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TrackInfo>, RequirementsWatcher.Listener, androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener, RefreshListener, MapperFunction, Transformer<Any?, Any?>, ListenerSet.Event<Any?>, Action, BinarySearchSeeker.SeekTimestampConverter, androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter, FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter, FragmentResultListener, InputConnectionCompat.OnCommitContentListener, CanvasCompat.CanvasOperation {
    /**
     * Function, MapperFunction and Transformer share this method; kinds 2, 11 and 14 have their
     * own branches, and every other kind goes to the session event logger, so an unlisted kind
     * needs an EventGDTLogger target.
     */
    override fun apply(input: Any?): Any? {
        return when (this.`kind`) {
            2 -> AppLovinNativeAdImpl.y(this.`target` as NativeAdHandler, input as com.applovin.impl.f5)
            11 -> {
                // The input may be null, in which case the try block adds nothing and this branch
                // returns null.
                val entity = input as BookChapterProgressEntity?
                val activity = this.`target` as ESBookDetailActivity
                try {
                    Thread.currentThread().name
                    TraceLog.mark("rxjavainfo")
                    if (entity != null) {
                        // Chapters are read from the entity's data field, cast to the same entity
                        // type, not from the entity itself.
                        val data = entity.data as BookChapterProgressEntity
                        val list = ArrayList<ChapterItem>()
                        var i = 0
                        while (true) {
                            // Returning here, after every chapter is added, is the only way this
                            // branch yields a list; for example 3 chapters give a list of 3 items.
                            if (i >= data.chapters.size) {
                                return list
                            }
                            // stop building the list once the screen is closing
                            if (activity.isUIFinish()) {
                                // Breaking out leaves the try block and falls through to null, so
                                // items already built before the screen started closing are
                                // dropped.
                                break
                            }
                            val chapter: ChaptersEntity = data.chapters[i]
                            val detail: BookDetailEntity? = activity.bookDetail
                            // Without loaded book details, each item gets the literal text "null"
                            // as its book name.
                            val bookName = if (detail != null) detail.name else "null"
                            val item = ChapterItem(activity.bookId, bookName, chapter.id, chapter.name)
                            // Copies each chapter's unlock state onto its item.
                            item.unlock = chapter.unlock
                            list.add(item)
                            i++
                        }
                    }
                } catch (e: Exception) {
                }
                // Reached on null input, on an early stop, or after any exception while building,
                // which the empty catch discards.
                null
            }
            // Kind 14 treats the dispatcher's result as a SearchSource; a result of another type
            // throws on the cast.
            14 -> (this.`target` as QueryDispatcher).invoke(input) as SearchSource
            else -> EventGDTLogger.a(this.`target` as EventGDTLogger, input as SessionEvent)
        }
    }
    /**
     * Builds track info by forwarding the group index, track group and support flags to the
     * selector helper, with target as the parameters.
     */
    override fun create(i: Int, trackGroup: TrackGroup?, iArr: IntArray?) = DefaultTrackSelector.a(this.`target` as DefaultTrackSelector.Parameters, i, trackGroup, iArr)
    override fun get(view: View, view2: View?) = FocusFinderCompat.a(this.`target` as FocusFinderCompat, view, view2)
    override fun handle(provider: Provider<Any?>?) = CrashlyticsNativeComponentDeferredProxy.b(this.`target` as CrashlyticsNativeComponentDeferredProxy, provider)
    /**
     * As a ListenerSet event, kinds 18 to 20 deliver cues, metadata and device info carried in
     * target to the player listener, and any other kind delivers a video size.
     */
    override fun invoke(listener: Any?) = when (this.`kind`) {
        18 -> (listener as Player.Listener).onCues(this.`target` as CueGroup)
        19 -> (listener as Player.Listener).onMetadata(this.`target` as Metadata)
        20 -> (listener as Player.Listener).onDeviceInfoChanged(this.`target` as DeviceInfo)
        else -> (listener as Player.Listener).onVideoSizeChanged(this.`target` as VideoSize)
    }
    override fun onItemClick(baseItemAdapter: BaseItemAdapter<*>?, view: View?, i: Int) {
        when (this.`kind`) {
            // Kind 4 passes the click unchanged to another listener, and does nothing when that
            // target is null.
            4 -> {
                (this.`target` as ItemClickListener3?)?.onItemClick(baseItemAdapter, view, i)
            }
            12 -> {
                // Position i indexes the history adapter; a null adapter throws, while a null item
                // at that position skips navigation.
                val historyAdapter = (this.`target` as ESHistoryActivity).adapter!!
                val libBookBean = historyAdapter.getItem(i) as LibBookBean?
                if (libBookBean != null) {
                    AnalyticsManager.getInstance()
                    // Opens the reader for the clicked book with "History" as the entry source.
                    SReaderActivity.gotoActivity(this.`target` as ESHistoryActivity, libBookBean.bookId, libBookBean.title, libBookBean.author, libBookBean.cover, "History")
                }
            }
            15 -> {
                // Position i indexes the activity's own book list rather than the adapter
                // argument, so both must hold the books in the same order.
                val bookEntity = (this.`target` as ESearchActivity).bookList.get(i) as BookEntity
                // Entries with an empty id are skipped and open no screen.
                if (!TextUtils.isEmpty(bookEntity.id)) {
                    // Both branches build the same map and open the detail screen with "search" as
                    // source, so the recommend flag does not change what happens.
                    if (bookEntity.searchRecommend) {
                        val hashMapOf = hashMapOf<String, Any?>()
                        hashMapOf.put("bookName", bookEntity.name)
                        hashMapOf.put("BookID", bookEntity.id)
                        AnalyticsManager.getInstance()
                        ESBookDetailActivity.gotoActivity(this.`target` as ESearchActivity, bookEntity.id, bookEntity.name, "search")
                    } else {
                        val hashMapOf2 = hashMapOf<String, Any?>()
                        hashMapOf2.put("bookName", bookEntity.name)
                        hashMapOf2.put("BookID", bookEntity.id)
                        AnalyticsManager.getInstance()
                        ESBookDetailActivity.gotoActivity(this.`target` as ESearchActivity, bookEntity.id, bookEntity.name, "search")
                    }
                }
            }
            else -> {
                // The default kind toggles selection in the delete dialog: flip the item's flag,
                // redraw only that row, then let the dialog update its selection state; the
                // adapter argument must be non-null.
                val dialog = this.`target` as BookDeleteDialog
                val libBookBean2 = baseItemAdapter!!.data[i] as LibBookBean
                libBookBean2.isSelect = !libBookBean2.isSelect
                dialog.adapter.notifyItemChanged(i)
                dialog.updateSelectionState()
            }
        }
    }
    /**
     * Window insets handling is forwarded to the web view container helper with the view and
     * insets unchanged.
     */
    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat?) = AndroidWebViewContainer.b(this.`target` as AndroidWebViewContainer, view, windowInsetsCompat)
    /**
     * Committed input content is forwarded together with target as the view that receives it.
     */
    override fun onCommitContent(inputContentInfoCompat: InputContentInfoCompat?, i: Int, bundle: Bundle?) = InputConnectionCompat.a(this.`target` as View, inputContentInfoCompat, i, bundle)
    /**
     * Target must be a two-argument function taking the result key and bundle.
     */
    override fun onFragmentResult(str: String, bundle: Bundle) = FragmentKt.a(this.`target` as Function2<String, Bundle, Unit>, str, bundle)
    /**
     * There are two overloads because the class listens to both the media3 and the exoplayer2
     * requirement watchers, and each forwards to its own download manager.
     */
    override fun onRequirementsStateChanged(requirementsWatcher: androidx.media3.exoplayer.scheduler.RequirementsWatcher?, i: Int) = DownloadManager.a(this.`target` as DownloadManager, requirementsWatcher, i)
    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher?, i: Int) {
        (this.`target` as com.google.android.exoplayer2.offline.DownloadManager).b(requirementsWatcher, i)
    }
    /**
     * The success result must be AppSetIdInfo, or the cast throws before the platform helper runs.
     */
    override fun onSuccess(obj: Any?) = AndroidPlatform.a(this.`target` as AndroidPlatform, obj as AppSetIdInfo)
    override fun perform(view: View?, commandArguments: AccessibilityViewCommand.CommandArguments?) = (this.`target` as BottomSheetDragHandleView).a()
    /**
     * Runs as an Action with no argument and only calls countDown on the latch held by the
     * HomeFragment2 target.
     */
    override fun run() {
        (this.`target` as HomeFragment2).latch.countDown()
    }
    /**
     * Canvas drawing is forwarded to the masking layout helper.
     */
    override fun run(canvas: Canvas) {
        MaskableFrameLayout.a(this.`target` as MaskableFrameLayout, canvas)
    }
    /**
     * This is the predicate form of the dispatcher call used by kind 14 in apply; the result must
     * be a Boolean or the cast throws.
     */
    override fun test(obj: Any?): Boolean = (this.`target` as QueryDispatcher).invoke(obj) as Boolean
    /**
     * The cast to Task<Any?> is unchecked, hence the suppression; the input must be a
     * ConfigContainer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(obj: Any?): Task<Any?> = ConfigFetchHandler.b(this.`target` as ConfigFetchHandler.FetchResponse, obj as ConfigContainer) as Task<Any?>
    /**
     * As a task continuation, kind 7 hands the task to the Crashlytics worker with target as the
     * next continuation, and any other kind passes target as a Task to the remote config helper.
     */
    override fun then(task: Task<Any?>): Any? = when (this.`kind`) {
        7 -> CrashlyticsWorker.e(this.`target` as SuccessContinuation<*, *>, task)
        else -> FirebaseRemoteConfig.e(this.`target` as Task<*>, task)
    }
    /**
     * Converts a time in microseconds to a FLAC sample number for binary seeking; kind 24 uses the
     * exoplayer2 stream metadata and any other kind uses the media3 one.
     */
    override fun timeUsToTargetTime(j: Long) = when (this.`kind`) {
        24 -> (this.`target` as FlacStreamMetadata).getSampleNumber(j)
        else -> (this.`target` as androidx.media3.extractor.FlacStreamMetadata).getSampleNumber(j)
    }
}
