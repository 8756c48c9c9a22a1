package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.ui.activity.SplashActivity

/**
 * The splash's policy dialog, once built (ActionDispatcher's kind 11): agree goes on with the
 * start-up, disagree leaves, and the terms and privacy names in its text open their pages.
 */
class SplashCallbacks(private val activity: SplashActivity, private val kind: Int) : (View, ShimmerDialog) -> Unit {
    override fun invoke(view: View, dialog: ShimmerDialog) {
        val content = view.findViewById<TextView>(R.id.content1)!!
        val agreeBtn = view.findViewById<TextView>(R.id.agree_btn)!!
        val disagree = view.findViewById<ImageView>(R.id.disagree)!!
        agreeBtn.setOnClickListener(SplashDialogClickListener(activity, dialog))
        // The agree and disagree listeners are the same class and differ only in argument
        // order.
        disagree.setOnClickListener(SplashDialogClickListener(dialog, activity))
        val spannable = SpannableStringBuilder()
        val format = StringFormatter.format(
            activity.getString(R.string.rules_and_guidelines_you_must_accept),
            "format(...)",
            2,
            arrayOf<Any?>(
                activity.getString(R.string.terms_of_service),
                activity.getString(R.string.privacy_policy)
            )
        )
        val termsString = activity.getString(R.string.terms_of_service)
        // Each name is found by case-sensitive indexOf, first occurrence only. E.g. in
        // "Accept Terms and Privacy" with "Terms", start is 7 and end is 12. A name absent
        // from the text gives -1, which setSpan rejects.
        val termsStart = format.indexOf(termsString, 0, false)
        val termsEnd = termsString.length + termsStart
        val privacyString = activity.getString(R.string.privacy_policy)
        val privacyStart = format.indexOf(privacyString, 0, false)
        val privacyEnd = privacyString.length + privacyStart
        spannable.append(format)
        // Both spans share the link colour and differ only in the last argument: 1 for
        // terms, 0 for privacy.
        val termsSpan = PolicyLinkSpan(activity, Color.parseColor("#5AAEFF"), 1)
        val privacySpan = PolicyLinkSpan(activity, Color.parseColor("#5AAEFF"), 0)
        spannable.setSpan(termsSpan, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(privacySpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The movement method lets the spans in the TextView receive taps; the text is set
        // after it.
        content.movementMethod = LinkMovementMethod.getInstance()
        content.text = spannable
    }
}
