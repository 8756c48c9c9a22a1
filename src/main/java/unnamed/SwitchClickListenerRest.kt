/*
 * Dispatches one click by kind. The nested checks fall through to the single branch whose kind
 * matches. That branch casts target to the type the kind expects and passes it, mostly with the
 * clicked view, to a static call on that type. Both fields are fixed at construction, so one
 * listener instance always serves one kind. Kinds 1 and 3 do nothing here. Any kind outside 0 to
 * 11, including a negative one, ends in the innermost branch. A target of the wrong type for its
 * kind fails the cast with ClassCastException.
 */
package unnamed

import android.view.View

import com.zenvovia.happy.look.ui.widget.WidgetActivity
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.google.android.exoplayer2.ui.StyledPlayerControlView

/**
 * SwitchClickListener's kinds that need what no built file or served library holds: ConfigDialog
 * (0, left out), WidgetActivity (4, in no file) and renamed internals of ExoPlayer 2, Facebook,
 * Moloco, AppLovin and TaurusX.
 */
class SwitchClickListenerRest(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {
    /**
     * The clicked view may be null here. Only kind 0 asserts it with !!, so kind 0 requires a
     * non-null view.
     */
    override fun onClick(v: View?) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            if (kind != 5) {
                                if (kind != 6) {
                                    if (kind != 7) {
                                        if (kind != 8) {
                                            if (kind != 9) {
                                                if (kind != 10) {
                                                    if (kind != 11) {
                                                        // Reached by kind 12 and above and by any negative
                                                        // kind, as well as by no listed kind at all.
                                                        com.applovin.impl.v1.i(target as com.applovin.impl.v1, v)
                                                    } else {
                                                        // Kind 11.
                                                        com.taurusx.tax.w.t.o.a(target as com.taurusx.tax.w.t.o, v)
                                                    }
                                                } else {
                                                    // Kind 10.
                                                    com.applovin.impl.n1.a(target as com.applovin.impl.n1, v)
                                                }
                                            } else {
                                                // Kind 9.
                                                val item = target as com.applovin.impl.d1
                                                com.applovin.impl.d1.f(item, v)
                                            }
                                        } else {
                                            // Kind 8.
                                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b.a(
                                                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b,
                                                v
                                            )
                                        }
                                    } else {
                                        // Kind 7 expects target to be a no-argument function. Its
                                        // type arguments are not checked at run time by this cast.
                                        val action = target as Function0<Unit>
                                        com.moloco.sdk.internal.publisher.nativead.ui.c.a(action, v)
                                    }
                                } else {
                                    // Kind 6.
                                    DeviceAuthDialog.f(target as DeviceAuthDialog, v)
                                }
                            } else {
                                // Kind 5.
                                WebDialog.c(target as WebDialog, v)
                            }
                        } else {
                            // Kind 4 finishes the activity held as target and ignores the clicked
                            // view.
                            val activity = target as WidgetActivity
                            activity.finish()
                        }
                    } else {
                        // Kind 3 is SwitchClickListener's.
                    }
                } else {
                    // Kind 2 passes only the target, not the clicked view.
                    StyledPlayerControlView.a(target as StyledPlayerControlView)
                }
            } else {
                // Kind 1 is SwitchClickListener's.
            }
        } else {
            // Kind 0 hands the configured clickAction both the clicked view and the dialog that
            // holds the config.
            val holder = target as ConfigDialog
            holder.config.clickAction.invoke(v!!, holder)
        }
    }
}
