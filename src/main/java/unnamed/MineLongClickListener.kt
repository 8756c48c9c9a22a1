package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The reader's Mine tab: a long press copies the debug info text. Expects a MineBinding with a
 * MineFragment; a mismatch throws ClassCastException before anything is copied.
 */
class MineLongClickListener(
    @JvmField val type: Int,
    @JvmField val fragment: Fragment,
    @JvmField val binding: ViewBinding
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean =
        copyText(fragment as MineFragment, (binding as MineBinding).debugInfoText.text)
}
