/*
 * A single-argument function whose behaviour depends on mode; first and second hold captured
 * values that each mode casts to the types it needs, and invoke casts its argument the same way.
 * Modes 1, 3, 8, 11 and the fallback insert a captured row through a DAO's insertAdapter on the
 * given connection. Modes 5 and 10 add Compose grid or list items from a State's current list, and
 * modes 6, 9, 13 and 15 launch coroutines or act on activities. Modes 0, 4 and 17 to 19 return
 * whatever the delegated call returns, and the other modes return Unit. A value of the wrong type
 * throws ClassCastException.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.arch.core.util.Function
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.reward.PrizeConfig
import com.zenvovia.happy.look.reward.activity.RewardActivity
import com.zenvovia.happy.look.reward.activity.RewardRecordActivity
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.search.SearchActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.internal.cache.DiskLruCache
import java.io.IOException

/**
 * CallbackFunction's modes that cannot be built: they need AppHelper (left out), ItemHolder2,
 * SearchTask, CachedRecordDao, StoredItemDao, EpisodeInfo(Dao), ScopeOwner, DialogController,
 * HistoryStore, ShowPrizeTask and the history lists' Compose items, which no file holds, or renamed
 * members of Room, OkHttp's DiskLruCache and Transformations. Left out of the build.
 * Single-argument callback whose behaviour is selected by [mode]; [first] and [second] hold the captured values.
 */
public class CallbackFunctionKinds(public val mode: Int, public val first: Any?, public val second: Any?) : (Any?) -> Any? {

  /**
   * Stores text in first and the activity in second, the reverse of the parameter order, to match
   * what mode 2 reads.
   */
  public constructor(activity: Activity, text: String) : this(2, text, activity)

  public override fun invoke(value: Any?): Any? = when(this.mode) {
      0 -> {
      val database = value as SupportSQLiteDatabase
      AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.o(first as String, second as Array<Any?>, database)
      }
      1 -> {
      val connection = value as SQLiteConnection
      (first as CachedRecordDao).insertAdapter.insert(connection, second as CachedRecord)
      Unit
      }
      2 -> {
      // The argument is cast but not used, so only its type matters; the captured text is what
      // gets handled and tracked.
      value as String
      val activity = second as Activity
      val text = first as String
      AppHelper.onWidgetToastClick(activity, text)
      EventTracker.getInstance().trackWithValue("widgets_toast_click", text)
      Unit
      }
      3 -> {
      val connection = value as SQLiteConnection
      (first as StoredItemDao).insertAdapter.insert(connection, second as StoredItem)
      Unit
      }
      4 -> {
      val editor = second as DiskLruCache.Editor
      val cause = value as IOException
      DiskLruCache.Editor.a(first as DiskLruCache, editor, cause)
      }
      5 -> {
      val scope = value as LazyGridScope
      // The list size is read once from the State's current value, so the grid shows a later list
      // only when this runs again.
      val list = (first as State<*>).value as List<Any?>
      val size = list.size
      val contentType = ItemContentType(list, 0)
      val activity = second as DramaHistoryActivity
      scope.items(size, null, null, contentType,
          composableLambdaInstance(699646206, true, ItemContent(0, list, activity)))
      Unit
      }
      6 -> {
      // False does nothing; true launches ViewLaunchTask for the captured view in the owner's
      // scope.
      if (value as Boolean) {
          val scope = (first as ScopeOwner).scope
          val view = second as View
          scope.launch(block = ViewLaunchTask(view, null))
      }
      Unit
      }
      7 -> {
      val item = value as EpisodeInfo?
      val holder = second as MpConfigHolder

      // A null item hides the whole history container instead of binding it.
      if (item != null) {
          val binding = holder.binding as BottomHistoryBinding
          binding.historyContainer.setOnClickListener(ClickAction(12, holder, item))
          // The post runs only while the holder is not loaded, and it runs after the current
          // layout pass.
          if (!holder.loaded) {
              val container = (holder.binding as BottomHistoryBinding).historyContainer
              container.post(HolderRunnable(holder, true, container, 0))
          }
          val currentBinding = holder.binding as BottomHistoryBinding
          val image = currentBinding.bottomHisImg
          com.bumptech.glide.a.f(image).l(item.coverUrl).G()
              .f(R.drawable.video_place_holder_bg)
              .k(R.drawable.video_place_holder_bg)
              .b()
              .e(CacheStrategy.DEFAULT)
              .D(image)
          currentBinding.titleText.text = item.title
          val continueText = currentBinding.continueText
          val context = continueText.context
          val builder = StringBuilder()
              .append(context.getString(R.string.continue_txt))
              .append(":  ")
          val pattern = context.resources.getString(R.string.continue_watching_desc)
          val totalEpisodes = item.totalEpisodes
          val watchedEpisodes = item.watchedEpisodes
          // When lastEpisodeState is 0, the count shown is one less: 40 episodes with 12 watched
          // and state 0 give format(pattern, 40, 11).
          val formatted = String.format(pattern, totalEpisodes,
              if (item.lastEpisodeState == 0) watchedEpisodes - 1 else watchedEpisodes)
          continueText.text = builder.append(formatted).toString()
          // The event is tracked on every bind with a non-null item, not once per holder.
          EventTracker.getInstance().track("bottom_history_thumbnail_show")
      } else {
          (holder.binding as BottomHistoryBinding).historyContainer.visibility = View.GONE
      }
      Unit
      }
      8 -> {
      val connection = value as SQLiteConnection
      (first as EpisodeInfoDao).insertAdapter.insert(connection, second as EpisodeInfo)
      Unit
      }
      9 -> {
      val dialog = value as String
      Logger.log("MainActivity", "observerDialog collectLatest: $dialog ${!DramaApplication.ready}")
      val activity = first as MainActivity
      val lifecycleScope = activity.lifecycleScope
      val controller = second as DialogController
      // Each emitted value starts its own coroutine in the activity's lifecycleScope.
      lifecycleScope.launch(block = DialogObserveTask(dialog, activity, controller, null))
      Unit
      }
      10 -> {
      val scope = value as LazyListScope
      val items = (first as State<*>).value as List<Any?>
      val size = items.size
      val contentType = ItemContentType(items, 1)
      val section = second as HistorySection
      scope.items(size, null, contentType,
          composableLambdaInstance(-632812321, true, ItemContent(1, items, section)))
      Unit
      }
      11 -> {
      val connection = value as SQLiteConnection
      val mu = first as BookDaoImpl
      val lu = second as RecommendDramaBean
      mu.insertAdapter.insert(connection, lu)
      Unit
      }
      13 -> {
      val activity = first as RewardActivity
      // A null value or any value other than 0, 1 or 2 does nothing.
      when(value as Int?) {
            0 -> activity.finish()
            1 -> {
                activity.lifecycleScope.launch(block = ShowPrizeTask(activity, second as PrizeConfig, null))
            }
            2 -> {
                (activity.mBinding as RewardBinding).rewardAnimView.startPlay()
            }
        }
        Unit
      }
      15 -> {
      val ready = value as Boolean
      val adapter = first as SearchResultAdapter
      val act: SearchActivity = adapter.activity
        // The search task runs only when ready is true, but the holder is bound and item 0 is
        // refreshed either way.
        if(ready) {
            act.lifecycleScope.launch(Dispatchers.Default, block = SearchTask(2, null))
        }
        (second as ItemHolder2).bind(act)
        adapter.notifyItemChanged(0)
        Unit
      }
      // Modes 17 to 19 pass the mediator, the captured function and the value on to the matching
      // Transformations helper.
      17 -> Transformations.a(first as MediatorLiveData<Any?>, second as (Any?) -> Any?, value)
      18 -> Transformations.d(first as MediatorLiveData<Any?>, second as ChangeTracker, value)
      19 -> Transformations.b(first as MediatorLiveData<Any?>, second as Function<Any?, Any?>, value)
      else -> {
      // Every mode not listed above, including 12, 14, 16 and any above 19, takes this branch and
      // so must be given a connection.
      value as SQLiteConnection
            (first as HistoryStore).insertAdapter.insert(value, (second as WatchedBean))
      Unit
      }
  }
}
