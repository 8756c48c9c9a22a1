/*
 * A composable function object that reads Glide settings from composition locals, using kind to
 * choose which setting. Kind 0 returns the request builder from GlideLocal.requestBuilder. When
 * that local is absent, kind 0 builds one from the request-manager local, or from Glide.with on
 * the application context. Kind 1 returns GlideLocal.requestOptions, or a new default
 * GlideRequestOptions. Each lookup runs inside nested replace groups paired with trace events. The
 * two companion instances are the ready-made providers for the two kinds.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide

internal class GlideProviderLambda(private val kind: Int) :
    Function2<Composer, Int, Any?> {
    override fun invoke(composer: Composer, changed: Int): Any? {
        // Any kind other than 0 takes the options branch.
        when (kind) {
            0 -> {
                // Compose requires each startReplaceGroup to be closed by endReplaceGroup in
                // reverse order. Every path here does so: inner groups close before the outer one.
                composer.startReplaceGroup(368119336)
                // Trace start and end are both gated on isTraceInProgress, so events are recorded
                // only while a trace is running.
                if (isTraceInProgress()) {
                    traceEventStart(
                        368119336,
                        changed,
                        -1,
                        "com.skydoves.landscapist.glide.GlideImage.<anonymous> (GlideImage.kt:103)"
                    )
                }
                var requestBuilder: GlideRequestBuilder<Any>?
                run {
                    composer.startReplaceGroup(-1093794907)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1093794907,
                            6,
                            -1,
                            "com.skydoves.landscapist.glide.LocalGlideProvider.getGlideRequestBuilder (LocalGlideProvider.kt:58)"
                        )
                    }

                    // A builder supplied through the local is used as is. Only when it is null is
                    // a manager resolved and asType(Any) applied, giving a builder for any model
                    // type.
                    requestBuilder = composer.consume(GlideLocal.requestBuilder)
                        ?: run {
                            composer.startReplaceGroup(1797906177)
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    1797906177,
                                    6,
                                    -1,
                                    "com.skydoves.landscapist.glide.LocalGlideProvider.getGlideRequestManager (LocalGlideProvider.kt:66)"
                                )
                            }

                            // Falls back to the application context from LocalContext, so the
                            // manager follows the application lifecycle rather than the current
                            // Activity's.
                            val manager =
                                composer.consume(GlideLocal.requestManager)
                                    ?: Glide.with(composer.consume(LocalContext).applicationContext)

                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                            composer.endReplaceGroup()
                            manager
                        }.asType(Any::class.java)

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return requestBuilder
            }

            else -> {
                composer.startReplaceGroup(1066034696)
                if (isTraceInProgress()) {
                    traceEventStart(
                        1066034696,
                        changed,
                        -1,
                        "com.skydoves.landscapist.glide.GlideImage.<anonymous> (GlideImage.kt:106)"
                    )
                }
                var requestOptions: GlideRequestOptions?
                run {
                    composer.startReplaceGroup(81446111)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            81446111,
                            6,
                            -1,
                            "com.skydoves.landscapist.glide.LocalGlideProvider.getGlideRequestOptions (LocalGlideProvider.kt:52)"
                        )
                    }

                    // When the local is absent, each invocation creates a fresh default
                    // GlideRequestOptions rather than sharing one.
                    requestOptions = composer.consume(GlideLocal.requestOptions) ?: GlideRequestOptions()

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return requestOptions
            }
        }
    }

    companion object {
        /**
         * One shared instance per kind, so callers need not allocate a provider each time.
         */
        val REQUEST_BUILDER_PROVIDER = GlideProviderLambda(0)
        val REQUEST_OPTIONS_PROVIDER = GlideProviderLambda(1)
    }
}
