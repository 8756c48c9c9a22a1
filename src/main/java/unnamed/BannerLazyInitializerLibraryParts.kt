/*
 * Runs one deferred action chosen by an integer kind. invoke switches on kind, casts target to the
 * type that branch expects, and returns that branch's value as Any?. A target of the wrong type
 * throws ClassCastException at the cast. Kinds with no branch, such as 1, 5 or 9, return Unit.
 */
package unnamed

import androidx.lifecycle.CoroutineLiveData
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.room.paging.CommonLimitOffsetImpl
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import kotlinx.serialization.descriptors.SerialDescriptor
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

/**
 * The kinds that stood merged in BannerLazyInitializer and cannot be built: non-public members of
 * Room, OkHttp and lifecycle, kotlinx-serialization's descriptor builders, and app kinds over
 * classes no file holds (PageActionHelper, DramaListAdapter5, ItemBinderState, TabEntry,
 * RewardManagerHolder), and kind 7, which reads DramaListAdapter3.activity (private mActivity here).
 * Nothing builds these kinds.
 */
class BannerLazyInitializerLibraryParts(val target: Any?, val kind: Int) :
    Function0<Any?> {
    /**
     * The result type depends on kind: an Int for the width branches, a list for 22, a descriptor
     * for 23 and 25, and Unit for the others.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> AndroidSQLiteDriverConnectionPool.d(target as AndroidSQLiteDriverConnectionPool)
            2 -> CommonLimitOffsetImpl.a(target as CommonLimitOffsetImpl)
            3 -> ConnectPlan.b(target as Handshake)
            4 -> CoroutineLiveData.a(target as CoroutineLiveData<*>)
            6 -> {
                val activity = target as DramaHistoryActivity
                // The page action is tied to the key "history_page" and to ActivityAction kind 15
                // on the same activity.
                PageActionHelper.runForPage(activity, "history_page", ActivityAction(activity, 15))
                // Returns Unit explicitly so this branch yields a value like the others.
                Unit
            }
            // The width is truncated, not rounded. For example, 1080 px × 0.27778 = 300.0024,
            // which becomes 300.
            8 -> ((target as DramaListAdapter5).activity.resources.displayMetrics.widthPixels * 0.27778f).toInt()
            10 -> ItemBinderState(target as ItemBinder2)
            11 -> FrameworkSQLiteOpenHelper.d(target as FrameworkSQLiteOpenHelper)
            18 -> Http2Connection.n(target as Http2Connection)
            // The tab list is built from AppContextHolder.appSettings.showDubbed as it stands when
            // invoke runs, so a later change to the flag does not alter a list already returned.
            22 -> {
                val v1 = target as HomeTabFragment
                // With showDubbed on, Dubbed is inserted second, so tab positions after Recommend
                // shift by one.
                if (AppContextHolder.appSettings.showDubbed) listOf(
                    TabEntry(v1.getString(com.teltavik.estory.free.reader.dreame.gp.us.R.string.recommend), "Recommend", RecommendFragment::class.java),
                    TabEntry(v1.getString(com.teltavik.estory.free.reader.dreame.gp.us.R.string.home_title_dubbed), "Dubbed", DubbedTabFragment::class.java),
                    TabEntry(v1.getString(com.teltavik.estory.free.reader.dreame.gp.us.R.string.home_title_new), "New", BestTabFragment::class.java),
                    TabEntry(v1.getString(com.teltavik.estory.free.reader.dreame.gp.us.R.string.rank), "Rank", RankFragment::class.java),
                    TabEntry(v1.getString(com.teltavik.estory.free.reader.dreame.gp.us.R.string.novel), "Novel", HomeFragment2::class.java),
                ) else listOf(
                    TabEntry(v1.getString(com.teltavik.estory.free.reader.dreame.gp.us.R.string.recommend), "Recommend", RecommendFragment::class.java),
                    TabEntry(v1.getString(com.teltavik.estory.free.reader.dreame.gp.us.R.string.home_title_new), "New", BestTabFragment::class.java),
                    TabEntry(v1.getString(com.teltavik.estory.free.reader.dreame.gp.us.R.string.rank), "Rank", RankFragment::class.java),
                    TabEntry(v1.getString(com.teltavik.estory.free.reader.dreame.gp.us.R.string.novel), "Novel", HomeFragment2::class.java),
                )
            }
            // Builds the descriptor named "kotlin.Unit" with object kind and no element
            // descriptors; DescriptorBuilderAction kind 14 on the serializer fills it.
            23 -> DescriptorBuilders.build(
                "kotlin.Unit",
                ObjectStructureKind,
                arrayOf<SerialDescriptor>(),
                DescriptorBuilderAction(target as ObjectSerializer2, 14),
            )
            // Reads rewardManager.value, which resolves that value when it is first read and then
            // returns its coin count.
            24 -> (target as RewardManagerHolder).rewardManager.value.getCoin()
            25 -> {
                val serializer = target as ClassSerializer
                // The descriptor is built under the fixed name "kotlinx.serialization.Polymorphic"
                // with open polymorphic kind and no element descriptors; DescriptorBuilderAction
                // kind 16 on the serializer fills it.
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    OpenPolymorphicKind,
                    arrayOf<SerialDescriptor>(),
                    DescriptorBuilderAction(serializer, 16),
                )
                // Wrapping ties the descriptor to serializer.baseClass, so descriptors for
                // different base classes are not the same.
                ContextAwareDescriptor(descriptor, serializer.baseClass)
            }
            27 -> RealWebSocket.a(target as RealWebSocket)
            28 -> RealWebSocket.b(target as WebSocketWriter)
            // DramaListAdapter3 keeps its activity private (mActivity) in this version.
            7 -> ((target as DramaListAdapter3).activity.resources.displayMetrics.widthPixels * 0.25f).toInt()
            else -> Unit
        }
}
