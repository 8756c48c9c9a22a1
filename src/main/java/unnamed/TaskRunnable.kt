/*
 * Packs one deferred call into a Runnable. It stores a target, an argument, an extra value and an
 * opcode, and run() uses the opcode to pick one static helper from WorkManager, bolts, Facebook
 * login or an ad SDK. run() then casts the three stored values and passes them to that helper.
 * Nothing is computed here: the object only carries values from the place that builds it to
 * whichever code later calls run().
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.InputEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView

import androidx.browser.customtabs.CustomTabsSession
import androidx.work.ListenableWorker
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.utils.futures.SettableFuture

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFa1ySDK
import com.appsflyer.internal.AFd1wSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1sSDK
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.MolocoAdError
import com.vungle.ads.internal.ui.VungleWebClient

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

/**
 * The meaning of target, argument and extra depends entirely on opcode; the values must match the
 * types that branch casts them to, or run() throws ClassCastException.
 */
class TaskRunnable(
    val target: Any?,
    val argument: Any?,
    val opcode: Int,
    val extra: Any?
) : Runnable {
    /**
     * Shifts its inputs so that value becomes target, owner becomes argument and webView becomes
     * extra, and fixes opcode at 24; branch 24 then passes them back as (webView, value, owner).
     */
    constructor(webView: WebView?, value: String?, owner: com.applovin.impl.q4?) :
        this(value, owner, 24, webView)

    override fun run() {
        // Casts with a trailing ? let null through to the callee; generic casts such as
        // List<Nothing>? only check that the object is a List, because element types are erased at
        // run time.
        when (opcode) {
            0 -> VungleWebClient.c(
                target as VungleWebClient?,
                argument as Handler?,
                extra as WebView?
            )

            // Uses the Unity WebView class, which shares its simple name with the imported
            // android.webkit.WebView, so it is written fully qualified.
            1 -> com.unity3d.services.core.webview.WebView.b(
                target as com.unity3d.services.core.webview.WebView?,
                argument as String?,
                extra as ValueCallback<String>?
            )

            2 -> WorkerUpdater.b(
                target as SettableFuture<ListenableWorker.Result>?,
                argument as WorkManagerImpl?,
                extra as WorkRequest?
            )

            3 -> com.applovin.impl.adview.a.o(
                target as com.applovin.impl.adview.a?,
                argument as String?,
                extra as String?
            )

            4 -> com.applovin.impl.sdk.network.b.e(
                target as com.applovin.impl.sdk.network.b?,
                argument as com.applovin.impl.sdk.network.d?,
                extra as AppLovinPostbackListener?
            )

            5 -> com.applovin.impl.sdk.c.a(
                target as com.applovin.impl.sdk.c?,
                argument as com.applovin.impl.sdk.ad.b?,
                extra as com.applovin.impl.sdk.c.b?
            )

            6 -> com.applovin.impl.c4.g(
                target as com.applovin.impl.c4?,
                argument as View?,
                extra as List<Nothing>?
            )

            7 -> com.applovin.impl.c4.a(
                target as com.applovin.impl.c4?,
                argument as String?,
                extra as Runnable?
            )

            8 -> AFa1ySDK.h(target as AFa1ySDK?, argument as Context?, extra as Intent?)
            9 -> AFd1wSDK.d(target as AFd1wSDK?, argument as Throwable?, extra as String?)
            10 -> AFj1sSDK.d(target as AFj1sSDK?, argument as AFi1aSDK?, extra as Runnable?)
            11 -> Task.Companion.d(
                target as CancellationToken?,
                argument as TaskCompletionSource<Task<Any?>?>?,
                extra as Callable<Task<Any?>?>?
            )

            12 -> CustomTabLoginMethodHandler.a(
                target as CustomTabLoginMethodHandler?,
                argument as LoginClient.Request?,
                extra as Bundle?
            )

            13 -> NativeAppLoginMethodHandler.a(
                target as NativeAppLoginMethodHandler?,
                argument as LoginClient.Request?,
                extra as Bundle?
            )

            // Unlike most branches, this one casts without ?, so a null target, argument or extra
            // throws here instead of reaching the callback; the error is passed on as its toString
            // text.
            14 -> {
                (target as MolocoUnityLoadCallback).onAdLoadFailed(
                    argument as String,
                    (extra as MolocoAdError.AdCreateError).toString()
                )
            }

            // Same as branch 14, but accepts any MolocoAdError, not only AdCreateError.
            15 -> {
                (target as MolocoUnityLoadCallback).onAdLoadFailed(
                    argument as String,
                    (extra as MolocoAdError).toString()
                )
            }

            16 -> com.taurusx.tax.g.d0.z(
                target as Array<String>?,
                argument as Context?,
                extra as CountDownLatch?
            )

            17 -> com.applovin.impl.d2.b(
                target as com.applovin.impl.d2?,
                argument as com.applovin.impl.c2?,
                extra as List<Nothing>?
            )

            18 -> com.applovin.impl.e1.b(
                target as com.applovin.impl.e1?,
                argument as com.applovin.impl.sdk.ad.b?,
                extra as CustomTabsSession?
            )

            19 -> com.applovin.impl.e1.a(
                target as com.applovin.impl.e1?,
                argument as List<Nothing>?,
                extra as CustomTabsSession?
            )

            20 -> com.applovin.impl.mediation.h.c(
                target as com.applovin.impl.mediation.h?,
                argument as com.applovin.impl.v2?,
                extra as Runnable?
            )

            21 -> com.applovin.impl.mediation.h.p(
                target as com.applovin.impl.mediation.h?,
                argument as String?,
                extra as Runnable?
            )

            // Here the target is cast to sdk.k rather than to the class that declares b, and
            // branch 27 likewise passes a MaxAdReviewListener as target.
            22 -> com.applovin.impl.h7.b(
                target as com.applovin.impl.sdk.k?,
                argument as String?,
                extra as com.applovin.impl.sdk.ad.b?
            )

            23 -> com.applovin.impl.i8.d(
                target as com.applovin.impl.i8?,
                argument as com.applovin.impl.sdk.network.e?,
                extra as AppLovinPostbackListener?
            )

            // The only branch that reorders the stored values, which undoes the shuffle done by
            // the secondary constructor.
            24 -> com.applovin.impl.l8.d(
                extra as WebView?,
                target as String?,
                argument as com.applovin.impl.q4?
            )

            // extra is passed without a cast, so any value, or null, reaches the callee.
            25 -> com.applovin.impl.sdk.n.a(target as com.applovin.impl.sdk.n?, argument as Long?, extra)
            26 -> com.applovin.impl.n5.e(
                target as com.applovin.impl.n5?,
                argument as com.applovin.impl.b5?,
                extra as com.applovin.impl.a5.a?
            )

            27 -> com.applovin.impl.q2.Q(
                target as MaxAdReviewListener?,
                argument as String?,
                extra as MaxAd?
            )

            // Opcode 28 is the last explicit case; every other value, negative or above 28, falls
            // to the else call below.
            28 -> {
                com.applovin.impl.q4.a(
                    target as com.applovin.impl.q4?,
                    argument as Executor?,
                    extra as com.applovin.impl.q4.b?
                )
            }

            else -> com.applovin.impl.sdk.r.b(
                target as com.applovin.impl.sdk.r?,
                argument as List<Nothing>?,
                extra as InputEvent?
            )
        }
    }
}
