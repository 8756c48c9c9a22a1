package unnamed

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The favourite (collect) button of the players: whether a drama is in My List, shown on its icon. */
object CollectHelper {
    /** True while a collect dialog is open; the collect tip waits for it. */
    var isDialogShowing = false

    /** Set when a new drama comes in, so the icon is read again from the database. */
    var needRefresh = false

    fun refreshCollectView(owner: LifecycleOwner, item: PlayMediaItem, view: ImageView, animate: Boolean) {
        owner.lifecycleScope.launch {
            val collected = withContext(Dispatchers.IO) {
                AppDatabase.getInstance(AppContextHolder.getContext()).cacheDao().getCollect(item.drama_id) != null
            }
            view.setImageResource(if (collected) R.drawable.img_collected else R.drawable.img_collect)
            needRefresh = false
        }
    }
}
