package unnamed

import android.content.Context
import com.zenvovia.happy.look.database.AppDatabase

/** Whether the drama is in My List (the collect table); run off the main thread. */
class FavoriteStatusQuery(private val context: Context, private val dramaId: String) {
    operator fun invoke(): Boolean = AppDatabase.getInstance(context).cacheDao().getCollect(dramaId) != null
}
