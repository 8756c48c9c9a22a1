/*
 * Supplies three composable item bodies behind one Function4 object and picks the body by the
 * integer given at construction: case 0 draws a lazy-grid history cell, case 1 a lazy-list history
 * row, and any other value a badge inside a BoxScope. Each invoke receives a scope, an argument,
 * the Composer and a changed-bits integer. It first records in those bits whether its inputs
 * changed, then either skips the group or runs the body between optional trace start and end
 * calls. Each case casts data and target differently, so they must match the chosen case or a
 * ClassCastException is thrown.
 */
package unnamed

import com.zenvovia.happy.look.database.HistoryBean
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity

/**
 * For cases 0 and 1, data must be a list of HistoryBean indexed by item position, with target the
 * activity that draws each row; other values expect a Modifier as data.
 */
class ComposableItemLambda(
    private val myComposableItemLambda: Int, private val data: Any, private val target: Any
) : LambdaBase(
    4
), Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (myComposableItemLambda) {
            0 -> {
                //kotlin/androidx/compose/foundation/lazy/grid/items.<anonymous>.invoke
                val scope = p1 as LazyGridItemScope
                val invoke = p2 as Int
                val composer = p3 as Composer
                var dirty = p4 as Int
                // These bits are filled in only when the caller left them at zero: 4 marks a
                // changed scope and 2 an unchanged one, and a value the caller already supplied is
                // kept.
                if (dirty and 6 == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if (dirty and 48 == 0) {
                    dirty = dirty or if (composer.changed(invoke)) 32 else 16
                }
                // Worked trace: with dirty arriving as 0, a changed scope and an unchanged index
                // give 4 or 16 = 20; 20 and 147 is 16, which differs from 146, so shouldExecute is
                // asked to run the body.
                if (!composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(699646206, dirty, -1,
                            "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:542)")
                    }
                    // The index comes from the lazy grid, so it must lie within the list's size,
                    // and the element must be a HistoryBean or the cast fails.
                    val item = (data as List<*>)[invoke] as HistoryBean
                    // This replace group has to be closed by the endReplaceGroup below, so nothing
                    // between them may return early.
                    composer.startReplaceGroup(-613636210)
                    (target as DramaHistoryActivity).HistoryItemView(item, composer, 0, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }

            // Follows the same flow as case 0 but for a plain lazy list, drawing the row with
            // HistoryItem on an ActivityHost target, which takes one fewer integer argument than
            // HistoryItemView.
            1 -> {
                //这是 items 扩展函数内部的 block 参数对应的 lambda。
                // kotlin/androidx/compose/foundation/lazy/items.<anonymous>.invoke
                val scope = p1 as LazyItemScope
                val invoke = p2 as Int
                val composer = p3 as Composer
                var composableLambda = p4 as Int
                // 1. 检查 p1 (Scope) 是否变了
                if ((composableLambda and 6) == 0) {
                    composableLambda = composableLambda or (if (composer.changed(scope)) 4 else 2)
                }
                // 2. 检查 p2 (Index) 是否变了
                if ((composableLambda and 48) == 0) {
                    composableLambda = composableLambda or (if (composer.changed(invoke)) 32 else 16)
                }
                // 3. 判断是否需要重新执行 Body
                // 如果 shouldExecute 返回 false，直接跳过，复用上次画的 UI
                if (!composer.shouldExecute((composableLambda and 147) != 146, composableLambda and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    // 如果变了，进入执行区 (这里就是 "traceEventStart" 执行的地方)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -632812321, composableLambda, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                        )
                    }
                    val item = (data as List<*>)[invoke] as HistoryBean
                    composer.startReplaceGroup(30494195)

                    (target as ActivityHost).HistoryItem(item, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }

            else -> {
                // Here the scope is not checked for changes; only the change state of function is
                // recorded, with 32 for changed and 16 for unchanged.
                val scope = p1 as BoxScope
                val function = p2 as Function1<*, *>
                val composer = p3 as Composer
                var dirty = p4 as Int
                //检查 function 参数是否变化
                if (dirty and 112 == 0) {
                    dirty = dirty or if (composer.changed(function)) 32 else 16
                }
                // Example: a caller-supplied dirty of 144 gives 144 and 112 = 16, so the check
                // above is skipped, and 144 and 721 = 144, so the group is skipped whenever the
                // composer is skipping; a dirty of 32 gives 0 here and the body runs.
                if (dirty and 721 == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1426546556, dirty, -1,
                            "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.defaultWebViewAdBadge.<anonymous> (AdBadge.kt:131)"
                        )
                    }
                    val badgeType = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c.AD_BADGE
                    val adRenderer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a
                    val modifier = data as Modifier
                    // The final flags come from dirty: for dirty 32, shifting left by 3 gives 256,
                    // masking with 896 keeps 256, and or-ing with 0xC30 (3120) gives 3376.
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.l0.a(
                        null, badgeType, function,
                        composableLambda(
                            composer, 2083907100, true,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.c(modifier, adRenderer, 2)
                        ),
                        composer, dirty shl 3 and 896 or (0xC30), 1
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
        }
    }

}
