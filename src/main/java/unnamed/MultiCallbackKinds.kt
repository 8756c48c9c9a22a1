/*
 * Sends callbacks from media, text layout, window embedding, ad mediation, logging and navigation
 * libraries to static helpers in those libraries. Two app handlers are also here: a reader search
 * suggestion tap and a Home recommend card tap. The constructor only stores type, target and data,
 * all vals, so an instance forwards the same pair for its whole life. Most callbacks pass target
 * and data first, then their own arguments, and return the helper's result unchanged.
 */
package unnamed

import android.content.Intent
import android.view.MenuItem
import android.view.View

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingInterfaceCompat
import androidx.window.extensions.core.util.function.Consumer

import com.applovin.impl.p2
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.applovin.mediation.adapters.MolocoMediationAdapter
import com.applovin.mediation.adapters.UnityAdsMediationAdapter
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.EnhancedIntentService
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity
import com.teltavik.estory.free.reader.dreame.gp.us.data.db.helper.SearchHistoryHelper
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.SearchHistoryBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.SearchLenovoResultEntity
import com.unity3d.ads.IUnityAdsTokenListener

import java.io.File
import java.util.HashMap

import kotlinx.coroutines.launch

/**
 * MultiCallback's callbacks that cannot be built: library internals under renamed members
 * (AppLovin's mediation adapters and impl classes, Moloco, Unity Ads, Media3's track selector,
 * Compose's TextLinkScope, window's EmbeddingCompat, Facebook's ModelManager, datatransport's
 * Uploader, NavigationUI.a), a Home recommend card (RecommendHolder, in no file) and the reader
 * search's suggestion tap of another version (a searchInput SearchActivityBinding lacks, a
 * suggestList of Resultdata.SuggestionNamedata with ids that ESearchActivity lacks). Left out of the build. One object serves many
 * callback interfaces. Each method casts target and data to the types its
 * call needs, so a mismatched pair fails with ClassCastException only when that callback fires.
 * type matters only in create, onMolocoInitializationStatus, execute and onUserEarnedReward.
 */
class MultiCallbackKinds(val type: Int, val target: Any?, val data: Any?) :
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TrackInfo>, PositionClickListener, RefreshListener,
    OnCompleteListener<Void?>, ItemClickListener3,
    Consumer<List<*>>, MolocoInitializationListener, NavigationView.OnNavigationItemSelectedListener,
    OnUserEarnedRewardListener, SynchronizationGuard.CriticalSection<Any?>,
    p2.a, FileDownloadTask.Callback, MolocoBidTokenListener,
    TextRangeScopeMeasurePolicy, IUnityAdsTokenListener, com.applovin.impl.t0.c {
    /**
     * Type 0 needs data as an IntArray and goes to DefaultTrackSelector.d; any other type needs a
     * String and goes to DefaultTrackSelector.b. Either way target is the Parameters, and the list
     * the helper builds is returned as is.
     */
    override fun create(
        rendererIndex: Int,
        group: TrackGroup,
        supportedTrackFormatsForGroup: IntArray
    ): List<DefaultTrackSelector.TrackInfo> {
        return when (type) {
            0 -> {
                DefaultTrackSelector.d(
                    target as DefaultTrackSelector.Parameters,
                    data as IntArray,
                    rendererIndex,
                    group,
                    supportedTrackFormatsForGroup
                )
            }


            else -> {
                DefaultTrackSelector.b(
                    target as DefaultTrackSelector.Parameters,
                    data as String,
                    rendererIndex,
                    group,
                    supportedTrackFormatsForGroup
                )
            }
        }

    }


    /**
     * Here target must be the SearchActivityBinding and data the ESearchActivity. Position indexes
     * that activity's suggestList, and that entry supplies the name and id used below.
     */
    override fun onSuggestionClick(view: QuickAdapter?, target1: View?, position: Int) {
        val binding = (target as SearchActivityBinding)
        // The watcher is detached while the field is filled, because setText would otherwise
        // report the change to it as typing. It is attached again right after.
        binding.searchInput.removeTextChangedListener(
            (data as ESearchActivity).textWatcher
        )
        binding.searchInput.setText((data.suggestList[position] as SearchLenovoResultEntity.Resultdata.SuggestionNamedata).name)
        binding.searchInput.addTextChangedListener((data).textWatcher)
        // The chosen name is saved to search history, stamped with the current time in
        // milliseconds, before the detail screen opens.
        SearchHistoryHelper.getsInstance().saveHistory(
            SearchHistoryBean(
                (data.suggestList[position] as SearchLenovoResultEntity.Resultdata.SuggestionNamedata).name,
                System.currentTimeMillis()
            )
        )
        val map = HashMap<String, Any?>()
        map["bookName"] = (data.suggestList[position] as SearchLenovoResultEntity.Resultdata.SuggestionNamedata).name
        map["BookID"] = (data.suggestList[position] as SearchLenovoResultEntity.Resultdata.SuggestionNamedata).id
        MultiTypeFactory.getInstance()

        // Opens the book detail for the suggestion's id and name with "search" as the source; the
        // keyboard is hidden only after that.
        ESBookDetailActivity.gotoActivity(
            data, (data.suggestList[position] as SearchLenovoResultEntity.Resultdata.SuggestionNamedata).id,
            (data.suggestList[position] as SearchLenovoResultEntity.Resultdata.SuggestionNamedata).name, ("search")
        )

        data.hideKeyboard()
    }

    /**
     * Generics are erased, so at run time only the Range class of data is checked, not its item
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun measure(scope: TextRangeLayoutMeasureScope): TextRangeLayoutMeasureResult {
        return TextLinkScope.a(
            (target as TextLinkScope),
            (this.data as AnnotatedString.Range<Nothing>), scope
        )
    }

    /**
     * Told apart from the other a overload by its (i2, o2) parameters.
     */
    override fun a(request: com.applovin.impl.i2, response: com.applovin.impl.o2) {
        com.applovin.impl.a7.a(
            (target as com.applovin.impl.a7),
            (this.data as com.applovin.impl.sdk.k),
            request,
            response
        )
    }

    /**
     * Here data is itself a t0.c, the interface this class implements, and it is handed to t0.e
     * with the target and the event.
     */
    override fun a(event: com.applovin.impl.t0.b) {
        com.applovin.impl.t0.e(
            target as com.applovin.impl.t0,
            data as com.applovin.impl.t0.c, event
        )
    }

    /**
     * value is already a List, so the List<Nothing> cast only fits the helper's parameter and
     * cannot fail at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: List<*>) {
        EmbeddingCompat.a(
            target as EmbeddingInterfaceCompat.EmbeddingCallbackInterface,
            data as EmbeddingCompat,
            value as List<Nothing>
        )
    }

    /**
     * Chosen over onComplete(Task) by its File parameter; the file goes to the task handler with
     * the Model held in data.
     */
    override fun onComplete(file: File) {
        ModelManager.TaskHandler.b(
            this.target as ModelManager.TaskHandler,
            this.data as Model, file
        )
    }

    /**
     * Token and error type may each be null and are passed on as they come.
     */
    override fun onBidTokenResult(token: String?, errorType: MolocoAdError.ErrorType?) {
        MolocoMediationAdapter.h(
            target as MolocoMediationAdapter,
            data as MaxSignalCollectionListener, token, errorType
        )
    }

    /**
     * Type 9 goes to the adapter in com.google.ads.mediation.moloco with an
     * InitializationCompleteCallback. Any other type goes to the com.applovin adapter with a
     * MaxAdapter.OnCompletionListener. A null status is passed on unchanged.
     */
    override fun onMolocoInitializationStatus(status: MolocoInitStatus?) {
        when (type) {
            9 -> {
                com.google.ads.mediation.moloco.MolocoMediationAdapter.a(
                    target as com.google.ads.mediation.moloco.MolocoMediationAdapter, data as InitializationCompleteCallback, status
                )
            }

            else -> {
                MolocoMediationAdapter.g(
                    target as MolocoMediationAdapter, data as MaxAdapter.OnCompletionListener,
                    status
                )
            }
        }


    }

    /**
     * The Boolean is returned as is; for this listener, true makes the NavigationView show the
     * item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.a(target as NavController ,data as NavigationView,item)
    }

    /**
     * Type 17 passes data, as an Iterable, to recordSuccess on the target's c. Any other type
     * reads data as String keys mapped to Int counts, on the target's i. For example, "x" to 3
     * becomes recordLogEventDropped(3L, INVALID_PAYLOD, "x"). An empty map records nothing. A
     * non-Int value throws, but entries already visited stay recorded.
     */
    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        when (type) {
            17 -> (target as Uploader).c.recordSuccess(
                data as Iterable<Nothing>
            )

            else -> {
                data as HashMap<*, *>
                data.entries.forEach { entry ->
                    (target as Uploader).i.recordLogEventDropped(
                        (entry.value as Int).toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        entry.key as String
                    )
                }
            }
        }


        // The critical section's result is always null.
        return null
    }

    override fun onUnityAdsTokenReady(token: String?) {
        UnityAdsMediationAdapter.a(
            target as UnityAdsMediationAdapter, data as MaxSignalCollectionListener,
            token
        )
    }

    /**
     * Type 5 goes to the Ad Manager adapter and any other type to GoogleMediationAdapter. Both
     * need data as a String.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        when (type) {
            5 -> {
                GoogleAdManagerMediationAdapter.a(
                    (target as GoogleAdManagerMediationAdapter),
                    (this.data as String),
                    rewardItem
                )
            }


            else -> {
                GoogleMediationAdapter.a(
                    (target as GoogleMediationAdapter),
                    (this.data as String),
                    rewardItem
                )
            }
        }


    }

    override fun onComplete(task: Task<Void?>) {
        EnhancedIntentService.b(
            target as EnhancedIntentService,
            data as Intent, task
        )
    }

    /**
     * Here target must be the RecommendHolder whose adapter list is indexed by position, and data
     * the HomeListAdapter whose listener handles the tap.
     */
    override fun onItemClick(position: Int) {
        val capList = ((target as RecommendHolder).adapter.getData())
        // A null or empty list ends the tap with nothing logged and no handler called.
        if (capList == null || capList.isEmpty()) return
        val item = capList[position] as DramaInfoItem
        // The drama_name parameter is filled from drama_id, and the integer id is sent as text,
        // e.g. 42 as "42". With no clickListener the event is still logged, but no handler runs.
        EventTracker.getInstance().logEventWithParams(
            "home_drama_click",
            MapUtils2.mapOfPairs(
                Pair("drama_name", item.drama_id),
                Pair("drama_int_id", item.drama_intid.toString()),
                Pair("drama_place", item.place_name)
            )
        )
        (this.data as HomeListAdapter).clickListener?.handleItem(
            item,
            "RECOMMEND"
        )
    }

}
