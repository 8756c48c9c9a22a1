package unnamed

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.sqlite.SQLiteConnection
import com.zenvovia.happy.look.database.AwardBean
import com.zenvovia.happy.look.reward.activity.RewardRecordActivity

/**
 * Single-argument callback whose behaviour is selected by [mode]; [first] and [second] hold the captured values.
 * Its modes that need classes no file holds or library internals (widgets, history lists, the
 * bottom history, search, rewards' prize dialog, Room's and OkHttp's and Transformations' renamed
 * members) are in CallbackFunctionKinds.
 */
public class CallbackFunction(public val mode: Int, public val first: Any?, public val second: Any?) : (Any?) -> Any? {

  public override fun invoke(value: Any?): Any? = when(this.mode) {
      12 -> {
      val connection = value as SQLiteConnection
      val iw = first as CacheDao
      val hw = second as NotifyRecommend
      iw.insertAdapter.insert(connection, hw)
      Unit
      }
      14 -> {
      val activity = first as RewardRecordActivity
      activity.awards = value as List<AwardBean>?
      val records = activity.awards
      // Both a null list and an empty list show the empty layout. Loading is hidden in either
      // case.
      if (records != null && !records.isEmpty()) {
          activity.mBinding.recordList.visibility = View.VISIBLE
          activity.mBinding.emptyLayout.visibility = View.GONE
          activity.mBinding.loadingLayout.visibility = View.GONE
          val adapter = second as RewardRecordAdapter
          // The diff is calculated before adapter.items is replaced, and the updates are
          // dispatched after. This way the adapter already holds the new list when the change
          // notifications arrive.
          val result = DiffUtil.calculateDiff(ItemDiffCallback(adapter, records))
          adapter.items.clear()
          adapter.items.addAll(records)
          result.dispatchUpdatesTo(adapter)
      } else {
          activity.mBinding.emptyLayout.visibility = View.VISIBLE
          activity.mBinding.recordList.visibility = View.GONE
          activity.mBinding.loadingLayout.visibility = View.GONE
      }
      Unit
      }
      16 -> {
      value as SQLiteConnection
            (first as RoomEntityDao).insertAdapter.insert(value, (second as SearchHistoryEntity))
      Unit
      }
      20 -> {
      value as SQLiteConnection
            (first as UserBehaviorDao).insertAdapter.insert(value, (second as UserBehaviorEntity))
      Unit
      }
      else -> Unit
  }
}
