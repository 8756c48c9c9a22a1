package unnamed

import android.content.DialogInterface
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity

/** A dialog closed over a screen, by kind: 3, the reader's rating prompt, then leaves the reader. */
class DismissListener(val target: Any, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (kind == 3) (target as SReaderActivity).finish()
    }
}
