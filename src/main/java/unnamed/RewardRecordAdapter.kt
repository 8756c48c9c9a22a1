/*
 * Binds reward-history rows: each AwardBean becomes a title, a signed amount and a two-line date
 * and time stamp in an ItemRewardRecordBinding. Type 0 rows are no-ads coupons with a visible
 * redeem background. Other types hide that background and are labelled by awardName, with known
 * spending names shown as negative coin amounts and anything else as earnings.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.database.AwardBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RewardRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items = ArrayList<AwardBean>()

    override fun getItemCount() = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder below, which always builds a DramaViewHolder
        // around an ItemRewardRecordBinding.
        val dramaViewHolder = holder as DramaViewHolder
        try {
            val item = items[position]
            val binding = dramaViewHolder.binding as ItemRewardRecordBinding
            val ctx = binding.root.context
            val type = item.type
            val timestamp = item.getMs
            val coins = item.coin
            if (type == 0) {
                binding.titleView.text = ctx.getString(R.string.reward_record_no_ads_coupon)
                binding.amountView.text =
                    "+" + ctx.getString(R.string.reward_record_free_time, coins.toString())
                // When states is true the listener is cleared explicitly, because RecyclerView
                // reuses views and a recycled row could still carry a listener from an earlier
                // bind.
                if (item.states) {
                    binding.bgView.setBackgroundResource(R.drawable.redeem_bg)
                    binding.bgView.setOnClickListener(null)
                } else {
                    binding.bgView.setBackgroundResource(R.drawable.redeem_not_bg)
                    // The listener captures position at bind time and keeps that index until the
                    // row is bound again.
                    binding.bgView.setOnClickListener(
                        DramaItemClickListener(
                            this,
                            position,
                            item,
                            11
                        )
                    )
                }
                binding.bgView.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the background's space in the layout for
                // non-coupon rows.
                binding.bgView.visibility = View.INVISIBLE
                // Example: awardName "play_spin" with coin 5 shows the spin cost title and "-"
                // followed by the formatted coins string. An unrecognised name falls through to
                // the earnings branch with "+".
                when (item.awardName) {
                    "play_spin", "coins_cost" -> {
                        binding.titleView.text =
                            ctx.getString(R.string.reward_record_spin_coins_cost)
                        binding.amountView.text =
                            "-" + ctx.getString(R.string.reward_record_coins, coins.toString())
                    }

                    "drama_preview" -> {
                        binding.titleView.text = ctx.getString(R.string.drama_preview)
                        binding.amountView.text =
                            "-" + ctx.getString(R.string.reward_record_coins, coins.toString())
                    }

                    "renew_duration" -> {
                        binding.titleView.text =
                            ctx.getString(R.string.reward_record_auto_renew_coins_cost)
                        binding.amountView.text =
                            "-" + ctx.getString(R.string.reward_record_coins, coins.toString())
                    }

                    else -> {
                        binding.titleView.text =
                            ctx.getString(R.string.reward_record_coins_earning)
                        binding.amountView.text =
                            "+" + ctx.getString(R.string.reward_record_coins, coins.toString())
                    }
                }
            }
            // Both formatters are built on every bind using the device locale. Date reads the
            // timestamp as epoch milliseconds, and the date and time are joined by a newline.
            val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            binding.dateView.text =
                dateFormat.format(Date(timestamp)) + "\n" + timeFormat.format(Date(timestamp))
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRewardRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DramaViewHolder(binding)
    }

    var callback: RecordCallback? = null
}
