package unnamed

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.database.CollectBean
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The favourite (collect) button of the players: whether a drama is in My List, shown on its icon. */
object CollectHelper {
    /** True while a collect dialog is open; the collect tip waits for it. */
    var isDialogShowing = false

    /** Set when a new drama comes in, so the icon is read again from the database. */
    var needRefresh = false

    /** Whether the player's drama is in My List, as FavoriteToggler last read or flipped it. */
    var isFavorite = false

    /** The detail screen's favourite changes: 1 added, 0 removed. */
    val favoriteFlow = MutableSharedFlow<Int>()

    private val scope = MainScope()

    /**
     * The players' favourite button through FavoriteToggler: favorite true flips the drama's state and
     * saves it, false shows the stored state; shorts tells the Shorts feed from the detail screen.
     */
    fun collectMovie(
        context: Context, item: PlayMediaItem?, view: ImageView, favorite: Boolean, shorts: Boolean,
        onToggled: ((Boolean) -> Unit)? = null
    ) {
        scope.launch { FavoriteToggler(item, favorite, onToggled, shorts, view, context)() }
    }

    /** The backend, then the collect table (CollectState.updateCollect, which the lists observe). */
    suspend fun saveFavorite(context: Context, item: PlayMediaItem, favorite: Boolean, view: ImageView) {
        CollectState.updateCollect(item, favorite)
    }

    fun showFavoriteState(context: Context, item: PlayMediaItem, favorite: Boolean, view: ImageView, animate: Boolean, shorts: Boolean) {
        view.setImageResource(if (favorite) R.drawable.img_collected else R.drawable.img_collect)
    }

    fun refreshCollectView(owner: LifecycleOwner, item: PlayMediaItem, view: ImageView, animate: Boolean) {
        owner.lifecycleScope.launch {
            val collected = withContext(Dispatchers.IO) {
                AppDatabase.getInstance(AppContextHolder.getContext()).cacheDao().getCollect(item.drama_id) != null
            }
            view.setImageResource(if (collected) R.drawable.img_collected else R.drawable.img_collect)
            needRefresh = false
        }
    }

    /** Adds the drama to My List, or takes it off when it is there: the backend first, then the local table and the icon. */
    fun collect(owner: LifecycleOwner, item: PlayMediaItem, view: ImageView, animate: Boolean) {
        owner.lifecycleScope.launch {
            val context = AppContextHolder.getContext()
            val collected = withContext(Dispatchers.IO) {
                val dao = AppDatabase.getInstance(context).cacheDao()
                val net = ServiceLocator.getEntryPoint(context, NetServiceEntryPoint::class.java).netService()
                val was = dao.getCollect(item.drama_id) != null
                val response = if (was) {
                    net.removeFavorite(NetService.AddCollectBean(item.drama_id))
                } else {
                    net.addFavorite(NetService.CollectBean(item.drama_id, item.chapter_index, item.progress.toInt()))
                }
                if (response.code != 0) return@withContext was
                if (was) {
                    dao.deleteCollect(item.drama_id)
                } else {
                    dao.upsertCollect(
                        CollectBean(
                            item.drama_id, item.chapter_id, item.drama_title, item.drama_cover, item.chapter_name,
                            item.chapters, item.chapter_index, item.progress, System.currentTimeMillis(), item.min_chapter_index
                        )
                    )
                }
                !was
            }
            view.setImageResource(if (collected) R.drawable.img_collected else R.drawable.img_collect)
        }
    }
}

/** A favourite toggled from the screen `from` ("shorts" or "detail"): the button pulses into its new state. */
fun animateFavoriteIcon(view: ImageView, from: String, favorite: Boolean) {
    view.setImageResource(if (favorite) R.drawable.img_collected else R.drawable.img_collect)
    view.scaleX = 1.3f
    view.scaleY = 1.3f
    view.animate().scaleX(1f).scaleY(1f).setDuration(200L).start()
}
