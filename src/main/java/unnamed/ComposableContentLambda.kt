/*
 * Supplies the body of a two-argument composable lambda and picks one of four layouts by kind: a
 * history poster card, a profile header, a smaller banner card, or the content of an
 * MraidActivity. Kinds 0 to 2 run inside a ConstraintLayoutScope and share one sequence: record
 * the scope's helpersHashCode, write the shared state, reset the scope, create references, place
 * the children, then schedule the helpers-changed callback if the hash moved. The card kinds read
 * an EpisodeInfo from item and a host activity from extra for string lookup. Kind 3 casts its
 * fields and passes them to a single rendering call.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import com.moloco.sdk.internal.publisher.nativead.b
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.h
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.t
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.z
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.o
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.p
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.q
import com.teltavik.estory.free.reader.dreame.gp.us.R

/**
 * The fields are untyped, and what they hold depends on kind. For example, holder is a
 * MutableState for kinds 0 to 2 and an MraidActivity for kind 3. Each branch casts the fields it
 * uses, so a field of the wrong type throws ClassCastException when that branch composes.
 */
class ComposableContentLambda private constructor(
    val kind: Int,
    val holder: Any?,
    val scope: Any?,
    val onSideEffect: Any?,
    val item: Any?,
    val extra: Any?,
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    /**
     * Arguments arrive in a different order from the fields: contentKind becomes kind, state
     * becomes holder, layoutScope becomes scope, onHelpersChanged becomes onSideEffect, content
     * becomes item and host becomes extra.
     */
    constructor(
        state: MutableState<*>, layoutScope: ConstraintLayoutScope, onHelpersChanged: Function0<*>, content: Any?, host: Any?, contentKind: Int
    ) : this(
        contentKind, state, layoutScope, onHelpersChanged, content, host
    )

    /**
     * Fixes kind to 3, so only mraidContent reads these fields.
     */
    constructor(
        activity: MraidActivity, ad: s, eventHandler: t, webView: p, closeButton: Function2<*, *, *>
    ) : this(3, activity, ad, eventHandler, webView, closeButton)

    /**
     * changed is cast to Number, so a null or non-numeric argument throws before any content
     * composes.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            when (kind) {
                0 -> historyCard()
                1 -> profileContent()
                2 -> bannerCard()
                else -> mraidContent()
            }
        }
        // A composable lambda compiles to a function of (Composer, Int), so it runs on the composer handed in.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    @Composable
    private fun historyCard() {
        val scope = scope as ConstraintLayoutScope
        // The hash is captured before reset so that the check at the end compares this pass
        // against the scope's earlier state.
        val invalid = scope.helpersHashCode
        (holder as MutableState<Unit>).value = Unit
        // Resetting makes createRefs hand out references from the start on every recomposition, so
        // each child keeps the same reference instead of receiving a new one on each pass.
        scope.reset()

        val ch = scope.createRefs()
        // Only the first reference of this batch is destructured and used, for the image.
        val (imgRef) = ch
        val uiState = item as EpisodeInfo

        // The click action is rebuilt only when uiState is no longer equal to the remembered key,
        // and stays the same across other recompositions.
        val onClick = remember(uiState) { EpisodeClickAction(uiState, 0) }

        // The width fills the constraint and aspectRatio sets width divided by height. A card
        // 100dp wide is therefore about 140dp tall (100 / 0.714).
        AppLog2.image(
            onClick,
            scope.constrainAs(Modifier, imgRef, ConstrainLambda.INSTANCE)
                .fillMaxWidth().clip(RoundedCornerShape(8.dp)).aspectRatio(0.71428573f),
            null,
            null,
            null,
            ContentColorProvider.provide(PosterColors.placeholder, currentComposer),
            null,
            null,
            null,
        )
        // reset runs only once per pass, so this second batch yields references distinct from
        // imgRef.
        val texts = scope.createRefs()
        val (titleRef, subtitleRef) = texts
        val title = uiState.title
        // Setting minLines and maxLines to 2 fixes the title at two lines. A short title still
        // takes that height, and a longer one ends in an ellipsis.
        Text(
            modifier = scope.constrainAs(
                Modifier.padding(
                    start = 8.dp,
                    top = 8.dp,
                    end = 8.dp,
                    bottom = 0.dp
                ), titleRef, remember(imgRef) {
                    // The constraint block is remembered per imgRef, so it is rebuilt only when
                    // that reference changes.
                    TitleConstraintBlock(
                        imgRef
                    )
                }),
            text = title,
            color = androidx.compose.ui.graphics.Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 2,
            minLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // Builds the watched string plus two spaces, then a styled span. For episodeNumber 12 the
        // text reads "<watched>  EP12", and only "EP12" takes the pink 13sp style.
        val subtitle = buildAnnotatedString {
            append((extra as DramaHistoryActivity).getString(R.string.watched) + "  ")
            withStyle(SpanStyle(color = Color(0xFFFF7BB0), fontSize = 13.sp)) {
                append("EP" + uiState.episodeNumber)
            }
        }

        Text(
            modifier = scope.constrainAs(Modifier.padding(8.dp), subtitleRef, remember(titleRef) {
                SubtitleConstraintBlock(titleRef)
            }),
            text = subtitle,
            color = androidx.compose.ui.graphics.Color.White,
            fontSize = 13.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // SideEffect runs the callback after this composition is applied, and only when creating
        // references changed the helpers hash.
        if (scope.helpersHashCode != invalid) SideEffect(onSideEffect as () -> Unit)
    }

    @Composable
    private fun profileContent() {
        val scope = scope as ConstraintLayoutScope
        (holder as MutableState<Unit>).value = Unit
        val invalid = scope.helpersHashCode

        scope.reset()
        val refs = scope.createRefs()
        // All three references come from one batch, created right after reset.
        val (iconRef, nicknameRef, uidRef) = refs

        Image(
            painterResource(R.drawable.default_head),
            modifier = scope.constrainAs(
                Modifier.padding(start = 22.dp).size(60.dp),
                iconRef,
                HeadConstraintBlock.INSTANCE),
            contentDescription = null
        )
        // The text reads item's MutableState value during composition, so a change to that state
        // recomposes this content.
        Text(
            modifier = scope.constrainAs(Modifier.padding(start = 10.dp), nicknameRef, remember(iconRef, uidRef) {
                PairedConstraintBlock(iconRef, uidRef)
            }),
            text = (item as MutableState<String>).value,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        // The 0x80 alpha draws the uid in roughly half-opaque white.
        Text(
            modifier = scope.constrainAs(Modifier.padding(start = 10.dp), uidRef, remember(nicknameRef) {
                ValueConstraintBlock(nicknameRef)
            }),
            text = (extra as MutableState<String>).value,
            color = Color(0x80FFFFFF),
            fontSize = 12.sp
        )
        if (scope.helpersHashCode != invalid) SideEffect(onSideEffect as () -> Unit)
    }

    @Composable
    private fun bannerCard() {
        val scope = scope as ConstraintLayoutScope
        val invalid = scope.helpersHashCode
        (holder as MutableState<Unit>).value = Unit
        scope.reset()

        val ch = scope.createRefs()
        val (imgRef) = ch
        val uiState = item as EpisodeInfo

        val onClick = remember(uiState) { EpisodeClickAction(uiState, 1) }

        // The height is fixed first, so aspectRatio derives the width: 140dp × 0.685 ≈ 96dp.
        AppLog2.image(
            onClick,
            scope.constrainAs(Modifier, imgRef, CoverConstraintBlock.INSTANCE)
                .height(140.dp).clip(RoundedCornerShape(8.dp)).aspectRatio(0.6851852f),
            null,
            null,
            null,
            ContentColorProvider.provide(BannerColors.placeholder, currentComposer),
            null,
            null,
            null,
        )
        val texts = scope.createRefs()
        val (titleRef, subtitleRef) = texts
        val title = uiState.title
        Text(
            modifier = scope.constrainAs(
                Modifier.padding(
                    start = 8.dp,
                    top = 8.dp,
                    end = 8.dp,
                    bottom = 0.dp
                ), titleRef, remember(imgRef) {
                    BannerTitleConstraintBlock(
                        imgRef
                    )
                }),
            text = title,
            color = androidx.compose.ui.graphics.Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 2,
            minLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        val subtitle = buildAnnotatedString {
            // Here extra must be an ActivityHost, whereas kind 0 requires a DramaHistoryActivity.
            append((extra as ActivityHost).getString(R.string.watched) + "  ")
            withStyle(SpanStyle(color = Color(0xFFFF426F), fontSize = 11.sp)) {
                append("EP" + uiState.episodeNumber)
            }
        }

        Text(
            modifier = scope.constrainAs(Modifier.padding(8.dp), subtitleRef, remember(titleRef) {
                BannerSubtitleConstraintBlock(titleRef)
            }),
            text = subtitle,
            color = androidx.compose.ui.graphics.Color.White,
            fontSize = 9.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        if (scope.helpersHashCode != invalid) SideEffect(onSideEffect as () -> Unit)
    }

    /**
     * The close delay comes from the intent extra CLOSE_DELAY_SECONDS and is 0 when that extra is
     * absent. onSideEffect is used twice: it is cast through z to read c, and it is also wrapped
     * together with the name onSkipOrClose. The extra function is invoked with the current
     * composer, and its result must be a CloseButtonContent.
     */
    @Composable
    private fun mraidContent(): Unit = q.b(
        holder as MraidActivity,
        scope as s,
        ((onSideEffect as t) as z).c,
        (holder as MraidActivity).intent.getIntExtra("CLOSE_DELAY_SECONDS", 0),
        b(0, onSideEffect as t, t::class.java, "onSkipOrClose", "onSkipOrClose()V", 0, 3),
        item as p,
        h.g_2,
        (extra as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0) as CloseButtonContent,
        o.a(null, null, 0L, 0L, 0L, null, null, currentComposer, 255)
    )
}
