package unnamed

import android.view.View
import com.zenvovia.happy.look.database.AwardBean

/** A tap on a records row (DramaItemClickListener's default kind): the adapter's callback gets the position and record. */
class RecordItemClickListener(private val adapter: RewardRecordAdapter, private val position: Int, private val record: AwardBean) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.callback?.invoke(position, record)
    }
}
