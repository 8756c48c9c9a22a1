package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * Base of the policy links in the consent and login texts (PolicyLinkSpan, PolicyLinkSpan2): the
 * linked words are drawn in [color]; [kind] tells the two screens apart. Subclasses open the page.
 */
abstract class LinkSpan(private val color: Int, val kind: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
