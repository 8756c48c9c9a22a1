package unnamed

import android.view.View
import android.widget.TimePicker
import com.teltavik.estory.free.reader.dreame.gp.us.R
import java.util.Calendar

/**
 * The debug screen's time dialog, once created (kind 9): its OK button hands the picked time of
 * today, in milliseconds, to onPick and closes the dialog.
 */
class Callback(val onPick: (Long) -> Unit, val kind: Int) : (View, ShimmerDialog) -> Unit {
    override fun invoke(view: View, dialog: ShimmerDialog) {
        val picker = view.findViewById<TimePicker>(R.id.time_picker)!!
        view.findViewById<View>(R.id.time_ok)!!.setOnClickListener {
            val time = Calendar.getInstance()
            time.set(Calendar.HOUR_OF_DAY, picker.hour)
            time.set(Calendar.MINUTE, picker.minute)
            time.set(Calendar.SECOND, 0)
            onPick(time.timeInMillis)
            dialog.dismiss()
        }
    }
}
