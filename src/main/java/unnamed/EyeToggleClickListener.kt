/*
 * Toggles a search-screen section between shown and hidden when its eye icon is clicked, and
 * stores the choice as a boolean. Type 0 works on a search-history holder: its flow layout, its
 * icon and the key sp_history_eye_key. Any other type works on the trending header: its root
 * layout, its close icon and the key sp_trending_eye_key.
 */
package unnamed

import android.view.View

import com.teltavik.estory.free.reader.dreame.gp.us.R

/**
 * 切换可见性的事件处理器
 */
class EyeToggleClickListener(private val holder: DramaViewHolder, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (type == 0) {
            val binding = holder.binding as SearchHistoryItemBinding
            val visibility = binding.flowLayout.visibility
            // The current visibility decides the direction. VISIBLE becomes GONE, stores false and
            // shows the closed-eye icon. GONE or INVISIBLE becomes VISIBLE, stores true and shows
            // the open-eye icon.
            if (visibility == View.VISIBLE) {
                binding.flowLayout.visibility = View.GONE
                // The preferences file is named after the package, and mode 0 is private. apply()
                // writes in the background without blocking the click.
                AppContextHolder.getContext()
                    .getSharedPreferences(AppContextHolder.getContext().packageName, 0)
                    .edit()
                    .putBoolean("sp_history_eye_key", false)
                    .apply()
                binding.iconView.setImageResource(R.drawable.eye_close_ic)

            } else {
                binding.flowLayout.visibility = View.VISIBLE
                AppContextHolder.getContext()
                    .getSharedPreferences(AppContextHolder.getContext().packageName, 0)
                    .edit()
                    .putBoolean("sp_history_eye_key", true)
                    .apply()
                binding.iconView.setImageResource(R.drawable.eye_open_ic)
            }
        } else {
            // Any type other than 0 casts the holder's binding to the trending header, so that
            // holder must have been bound from that layout.
            val binding = holder.binding as ItemSearchHeadTrendingBinding
            val visibility = binding.rootLayout.visibility
            if (visibility == View.VISIBLE) {
                binding.rootLayout.visibility = View.GONE
                AppContextHolder.getContext()
                    .getSharedPreferences(AppContextHolder.getContext().packageName, 0)
                    .edit()
                    .putBoolean("sp_trending_eye_key", false)
                    .apply()

                binding.closeIcon.setImageResource(R.drawable.eye_close_ic)
            } else {
                binding.rootLayout.visibility = View.VISIBLE
                AppContextHolder.getContext()
                    .getSharedPreferences(AppContextHolder.getContext().packageName, 0)
                    .edit()
                    .putBoolean("sp_trending_eye_key", true)
                    .apply()

                binding.closeIcon.setImageResource(R.drawable.eye_open_ic)
            }
        }
    }

}
