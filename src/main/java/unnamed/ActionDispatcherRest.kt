/*
 * Adapts two-argument callbacks to several unrelated targets, choosing the behaviour by kind.
 * invoke casts owner, first and second to the types that kind expects, then either forwards them
 * or returns a helper's result. A wrong pairing of kind and argument types fails with
 * ClassCastException at the cast, not at construction. Kinds 4 to 6 return whatever their helper
 * returns, kinds 3 and 9 return Unit, and a kind without a branch does nothing and returns Unit.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.activity.SplashActivity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.google.ads.mediation.moloco.MolocoInterstitialAd
import com.google.ads.mediation.moloco.MolocoNativeAd
import com.google.ads.mediation.moloco.MolocoRewardedAd
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.teltavik.estory.free.reader.dreame.gp.us.R
import java.util.Calendar
import java.util.HashMap

/**
 * ActionDispatcher's kinds that need what no built file or served library holds: the New tab's
 * holder of another version (3, NewTabPageHolder), Moloco's mediation adapters' shrunk callbacks
 * (4 to 6), the debug date dialog (9, ConfigDialog, DateChangeListener) and Compose's saver internal
 * (10). The dispatcher keeps its app kinds.
 */
class ActionDispatcherRest(val owner: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Each branch casts owner as well as the arguments, so the owner passed to the constructor
        // must match the kind: a NewTabPageHolder for 3, a one-argument function for 9 and a Saver
        // for 10.
        return when (kind) {
            3 -> {
                val product = first as DramaInfoItem
                val index = second as Int
                val listener = (owner as NewTabPageHolder).listener
                // A holder without a listener drops the item click silently; otherwise the item
                // and its index reach the listener unchanged.
                if (listener != null) {
                    listener.invoke(product, index)
                }
                return Unit
            }

            4 -> {
                // The three ad kinds differ only in the adapter class, the ad type and the helper
                // called. The adapter is the owner, the create error is passed through, and the
                // caller gets the helper's own result.
                return MolocoInterstitialAd.a(
                    owner as MolocoInterstitialAd,
                    first as InterstitialAd,
                    second as MolocoAdError.AdCreateError
                )
            }

            5 -> {
                return MolocoNativeAd.b(
                    owner as MolocoNativeAd,
                    first as NativeAd,
                    second as MolocoAdError.AdCreateError
                )
            }

            6 -> {
                return MolocoRewardedAd.a(
                    owner as MolocoRewardedAd,
                    first as RewardedInterstitialAd,
                    second as MolocoAdError.AdCreateError
                )
            }

            // Date picker dialog: start at today's date and report changes to the callback
            9 -> {
                val view = first as View
                val dlg = second as ConfigDialog
                // Calendar.MONTH is zero-based like DatePicker's month, so no adjustment is
                // needed. The dialog and the owner, cast to a one-argument function, go to the
                // DateChangeListener.
                view.findViewById<DatePicker>(R.id.picker).init(
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                    DateChangeListener(dlg, owner as Function1<Any?, Unit>)
                )
                return Unit
            }

            10 -> {
                val saverScope = first as SaverScope
                val state = second as MutableState<*>
                // Whatever the helper returns for this saver, scope and state goes back to the
                // caller unchanged.
                return SavedStateHandleSaverKt.b(owner as Saver<Any?, Any?>, saverScope, state)
            }

            else -> Unit
        }
    }
}
