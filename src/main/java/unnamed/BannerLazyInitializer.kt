package unnamed

import android.content.Intent
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.CoroutineLiveData
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.room.paging.CommonLimitOffsetImpl
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.zenvovia.happy.look.ui.language.LanguageActivity
import com.zenvovia.happy.look.ui.media3play.detail.DetailMedia3PlayViewPage
import com.zenvovia.happy.look.ui.media3play.feedlist.ListMedia3PlayViewPage
import kotlinx.serialization.descriptors.SerialDescriptor
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

/**
 * Runs one of many deferred computations chosen by kind; target must have the type that kind casts
 * it to, or invoke throws ClassCastException.
 */
class BannerLazyInitializer(val target: Any?, val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> AndroidSQLiteDriverConnectionPool.d(target as AndroidSQLiteDriverConnectionPool)
            1 -> (target as Array<*>).iterator()
            2 -> CommonLimitOffsetImpl.a(target as CommonLimitOffsetImpl)
            3 -> ConnectPlan.b(target as Handshake)
            4 -> CoroutineLiveData.a(target as CoroutineLiveData<*>)
            5 -> (target as DetailMedia3PlayViewPage).context.resources.displayMetrics.widthPixels
            6 -> {
                val activity = target as DramaHistoryActivity
                PageActionHelper.runForPage(activity, "history_page", ActivityAction(activity, 15))
                // Returns Unit explicitly so this branch yields a value like the others.
                Unit
            }
            // Width fractions truncate toward zero: on a 1080 px screen 0.25 gives 270 and 0.27778
            // gives 300.
            7 -> ((target as DramaListAdapter3).activity.resources.displayMetrics.widthPixels * 0.25f).toInt()
            8 -> ((target as DramaListAdapter5).activity.resources.displayMetrics.widthPixels * 0.27778f).toInt()
            9 -> ((target as DramaListAdapter).activity.resources.displayMetrics.widthPixels * 0.25f).toInt()
            10 -> ItemBinderState(target as ItemBinder2)
            11 -> FrameworkSQLiteOpenHelper.d(target as FrameworkSQLiteOpenHelper)
            12 -> DramaListAdapter2((target as DubbedTabFragment).mContext as FragmentActivity)
            // 1080 px * 0.21 = 226.8, and toInt keeps 226.
            13 -> ((target as DramaListAdapter2).activity.resources.displayMetrics.widthPixels * 0.21f).toInt()
            14 -> HomeListAdapter((target as HomeFragment).mContext as FragmentActivity)
            15 -> NewTabPageHolder((target as BestTabFragment).mContext as FragmentActivity)
            // 1080 px * 0.1389 = 150.012, so 150.
            16 -> ((target as HomeListAdapter).activity.resources.displayMetrics.widthPixels * 0.1389f).toInt()
            // 1080 px * 0.287 = 309.96, which truncates to 309, not 310.
            17 -> ((target as DramaAdapter).activity.resources.displayMetrics.widthPixels * 0.287f).toInt()
            18 -> Http2Connection.n(target as Http2Connection)
            19 -> LanguageRestart(target as LanguageActivity)()
            20 -> (target as ListMedia3PlayViewPage).context.resources.displayMetrics.widthPixels
            21 -> CollectionListAdapter((target as DramaListFragment).mContext)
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
            23 -> DescriptorBuilders.build(
                "kotlin.Unit",
                ObjectStructureKind,
                arrayOf<SerialDescriptor>(),
                DescriptorBuilderAction(target as ObjectSerializer2, 14),
            )
            24 -> (target as RewardManagerHolder).rewardManager.value.getCoin()
            25 -> {
                val serializer = target as ClassSerializer
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    OpenPolymorphicKind,
                    arrayOf<SerialDescriptor>(),
                    DescriptorBuilderAction(serializer, 16),
                )
                ContextAwareDescriptor(descriptor, serializer.baseClass)
            }
            // 1080 px * 0.27 = 291.6, so 291.
            26 -> ((target as RankContentAdapter).activity.resources.displayMetrics.widthPixels * 0.27f).toInt()
            27 -> RealWebSocket.a(target as RealWebSocket)
            28 -> RealWebSocket.b(target as WebSocketWriter)
            else -> RecommendListAdapter((target as RecommendFragment).mContext as FragmentActivity)
        }
}
