package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Type 0 expects a MineBinding with a MineFragment; any other type expects a Mine2Binding with a
 * MineFragment2. A mismatch throws ClassCastException before the try block.
 */
class ClipboardCopyListener(
    @JvmField val type: Int,
    @JvmField val fragment: Fragment,
    @JvmField val binding: ViewBinding
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        when (type) {
            0 -> {
                val mineBinding = binding as MineBinding
                val mineFragment: Fragment = fragment as MineFragment
                // Failures such as requireActivity on a detached fragment are swallowed, so the
                // long press simply copies nothing.
                try {
                    val text = mineBinding.copyableText.text
                    // Empty text copies nothing and shows no message.
                    if (!TextUtils.isEmpty(text)) {
                        val clipboard =
                            mineFragment.requireActivity()
                                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Label", text)
                        clipboard.setPrimaryClip(clip)
                        Logger3.show("Copied")
                    }
                } catch (e: Exception) {
                }
                // Returning false leaves the long click unconsumed, so the view's default
                // long-press handling still runs.
                return false
            }

            else -> {
                val mineBinding = binding as Mine2Binding
                val mineFragment: Fragment = fragment as MineFragment2
                try {
                    val text = mineBinding.copyableText.text
                    if (!TextUtils.isEmpty(text)) {
                        val clipboard =
                            mineFragment.requireActivity()
                                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Label", text)
                        clipboard.setPrimaryClip(clip)
                        Logger3.show("Copied")
                    }
                } catch (e: Exception) {
                }
                return false
            }
        }
    }
}
