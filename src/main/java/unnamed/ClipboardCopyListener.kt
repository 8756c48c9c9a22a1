package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The Me tab's long press: copies the binding's copyable text. Expects a Mine2Binding with a
 * MineFragment2 (the reader's Mine tab has MineLongClickListener); a mismatch throws
 * ClassCastException before anything is copied.
 */
class ClipboardCopyListener(
    @JvmField val type: Int,
    @JvmField val fragment: Fragment,
    @JvmField val binding: ViewBinding
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean =
        copyText(fragment as MineFragment2, (binding as Mine2Binding).copyableText.text)
}

/**
 * Copies [text] to the clipboard and says so. Returns false, which leaves the long click
 * unconsumed, so the view's default long-press handling still runs.
 */
fun copyText(fragment: Fragment, text: CharSequence?): Boolean {
    // Failures such as requireActivity on a detached fragment are swallowed, so the
    // long press simply copies nothing.
    try {
        // Empty text copies nothing and shows no message.
        if (!TextUtils.isEmpty(text)) {
            val clipboard =
                fragment.requireActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", text)
            clipboard.setPrimaryClip(clip)
            Logger3.show("Copied")
        }
    } catch (e: Exception) {
    }
    return false
}
