/*
 * Lays out and draws an ImageLoaderState painter inside a Compose layout node, sized from its
 * intrinsic size and a ContentScale. modifyConstraints turns incoming constraints into raised
 * minimums taken from the scaled intrinsic size, and measure and the four intrinsic queries all go
 * through it and scaleToIntrinsic. draw scales the painter to the node size, shifts it by the
 * alignment, paints it, undoes the shift and then draws the child content over it. Alpha is fixed
 * at 1 and no color filter is used, and equals and hashCode cover painter, alignment, content
 * scale and alpha.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

class ContentPainterModifier(
    val painter: ImageLoaderState,
    val alignment: Alignment,
    val contentScale: ContentScale,
) : InspectorValueInfo(
    if (isDebugInspectorInfoEnabled) {
        /**
         * Inspector info built from the same values is created only when debug inspector info is
         * on; otherwise the shared NoInspectorInfo is used.
         */
        ResponseHandlerLambda(painter, alignment, 1, contentScale)
    } else {
        NoInspectorInfo
    },
), LayoutModifier, DrawModifier {
    val alpha: Float = 1.0f

    // Scales the painter's intrinsic size into the given size using the content scale.
    fun scaleToIntrinsic(l: Size): Size {
        // An empty destination yields a zero size, so nothing is drawn or reserved.
        if (l.isEmpty()) return Size.Zero
        val intrinsicSize = painter.intrinsicSize
        // A painter with no intrinsic size simply fills the destination as given.
        if (intrinsicSize == Size.Unspecified) return l
        val width = intrinsicSize.width
        // Each axis that is infinite or NaN falls back to the destination's axis, so intrinsic
        // (Infinity, 50) into (200, 100) becomes (200, 50) before scaling.
        val f = if (width.isInfinite() || width.isNaN()) l.width else width
        val height = intrinsicSize.height
        val size = Size(f, if (height.isInfinite() || height.isNaN()) l.height else height)
        // With ContentScale.Fit, (100, 50) into (200, 200) gets factor min(2, 4) = 2 and yields
        // (200, 100).
        return size * contentScale.computeScaleFactor(size, l)
    }

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean =
        ModifierDelegates.all(this, predicate)

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean =
        ModifierDelegates.any(this, predicate)

    // Derives the child constraints from the painter's intrinsic size.
    fun modifyConstraints(l: Constraints): Constraints {
        val hasFixedWidth = l.hasFixedWidth
        val hasFixedHeight = l.hasFixedHeight
        // When both axes are fixed the child has no choice, so the constraints are returned
        // unchanged.
        if (!hasFixedWidth || !hasFixedHeight) {
            // True only when both axes have a finite maximum.
            val i = l.hasBoundedWidth && l.hasBoundedHeight
            val intrinsicSize = painter.intrinsicSize
            if (intrinsicSize != Size.Unspecified) {
                // If either axis is unbounded, or neither axis is fixed, the start size is the
                // intrinsic size clamped into the min..max range; otherwise, with both axes
                // bounded and exactly one fixed, it starts from the maximum box.
                val size = if (!i || (!hasFixedWidth && !hasFixedHeight)) {
                    val width = intrinsicSize.width
                    val height = intrinsicSize.height
                    Size(
                        if (width.isInfinite() || width.isNaN()) {
                            // An infinite or NaN intrinsic axis falls back to the minimum rather
                            // than the maximum.
                            l.minWidth.toFloat()
                        } else {
                            IntRangeFactory.clamp(width, l.minWidth, l.maxWidth)
                        },
                        if (height.isInfinite() || height.isNaN()) {
                            l.minHeight.toFloat()
                        } else {
                            IntRangeFactory.clamp(height, l.minHeight, l.maxHeight)
                        },
                    )
                } else {
                    Size(l.maxWidth.toFloat(), l.maxHeight.toFloat())
                }
                val a = scaleToIntrinsic(size)
                // Only the minimums change and every path keeps the maximums; for example 0..300
                // by 0..300 with intrinsic (100, 50) under Fit gives a factor of 1 and minimums of
                // 100 by 50.
                return l.copy(
                    minWidth = l.constrainWidth(FloatRounder.round(a.width)),
                    minHeight = l.constrainHeight(FloatRounder.round(a.height)),
                )
            }
            // Without an intrinsic size, bounded constraints are tightened to the maximum box so
            // the node fills the space.
            if (i) {
                return l.copy(minWidth = l.maxWidth, minHeight = l.maxHeight)
            }
        }
        // Unbounded constraints without an intrinsic size pass through untouched.
        return l
    }

    override fun ContentDrawScope.draw() {
        // The painter's drawn size is its intrinsic size scaled into this node's current size.
        val a = scaleToIntrinsic(size)
        val l = IntSize(FloatRounder.round(a.width), FloatRounder.round(a.height))
        val l2 = IntSize(FloatRounder.round(size.width), FloatRounder.round(size.height))
        // The offset is computed on rounded integer sizes, so the painter lands on whole pixels.
        val align = alignment.align(
            l,
            l2,
            layoutDirection,
        )
        val f = align.x.toFloat()
        val f2 = align.y.toFloat()
        // The shift is undone right after painting; without that, drawContent and any later
        // drawing would be offset too.
        drawContext.transform.translate(f, f2)
        with(painter) { draw(a, this@ContentPainterModifier.alpha, null) }
        drawContext.transform.translate(-f, -f2)
        drawContent()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContentPainterModifier) {
            return false
        }
        return painter == other.painter
                && alignment == other.alignment
                && contentScale == other.contentScale
                && alpha.equals(other.alpha)
    }

    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        ModifierDelegates.foldIn(this, initial, operation)

    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
        ModifierDelegates.foldOut(this, initial, operation)

    override fun hashCode(): Int {
        val i = painter.hashCode() * 31
        val i2 = (alignment.hashCode() + i) * 31
        val i3 = (contentScale.hashCode() + i2) * 31
        return PathBuildingUtils.hashFloat(alpha, i3, 31)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        // The width survives modifyConstraints unchanged because only minimums are altered; the
        // answer is the larger of the child's height and the painter's scaled height.
        return if (painter.intrinsicSize != Size.Unspecified) {
            val maxIntrinsicHeight = measurable.maxIntrinsicHeight(
                modifyConstraints(Constraints(maxWidth = width)).maxWidth
            )
            val scaleToIntrinsic = scaleToIntrinsic(
                Size(width.toFloat(), maxIntrinsicHeight.toFloat())
            )
            maxOf(FloatRounder.round(scaleToIntrinsic.height), maxIntrinsicHeight)
        } else {
            measurable.maxIntrinsicHeight(width)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        // Mirrors the height query with the axes swapped: the height passes through unchanged and
        // the larger of the two widths wins.
        return if (painter.intrinsicSize != Size.Unspecified) {
            val maxIntrinsicWidth = measurable.maxIntrinsicWidth(
                modifyConstraints(Constraints(maxHeight = height)).maxHeight
            )
            val scaleToIntrinsic = scaleToIntrinsic(
                Size(maxIntrinsicWidth.toFloat(), height.toFloat())
            )
            maxOf(FloatRounder.round(scaleToIntrinsic.width), maxIntrinsicWidth)
        } else {
            measurable.maxIntrinsicWidth(height)
        }
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // The child is measured with the adjusted constraints, and this node takes exactly the
        // child's size.
        val placeable = measurable.measure(modifyConstraints(constraints))
        return layout(
            placeable.width,
            placeable.height,
            placementBlock = PlacementBlock(placeable, 1),
        )
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        // As with the maximum query, but based on the child's minimum intrinsic height.
        return if (painter.intrinsicSize != Size.Unspecified) {
            val minIntrinsicHeight = measurable.minIntrinsicHeight(
                modifyConstraints(Constraints(maxWidth = width)).maxWidth
            )
            val scaleToIntrinsic = scaleToIntrinsic(
                Size(width.toFloat(), minIntrinsicHeight.toFloat())
            )
            maxOf(FloatRounder.round(scaleToIntrinsic.height), minIntrinsicHeight)
        } else {
            measurable.minIntrinsicHeight(width)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        // As with the maximum query, but based on the child's minimum intrinsic width.
        return if (painter.intrinsicSize != Size.Unspecified) {
            val minIntrinsicWidth = measurable.minIntrinsicWidth(
                modifyConstraints(Constraints(maxHeight = height)).maxHeight
            )
            val scaleToIntrinsic = scaleToIntrinsic(
                Size(minIntrinsicWidth.toFloat(), height.toFloat())
            )
            maxOf(FloatRounder.round(scaleToIntrinsic.width), minIntrinsicWidth)
        } else {
            measurable.minIntrinsicWidth(height)
        }
    }

    override fun then(other: Modifier): Modifier = ModifierHelper.then(this, other)

    override fun toString(): String {
        val sb = StringBuilder("ContentPainterModifier(painter=")
        sb.append(painter)
        sb.append(", alignment=")
        sb.append(alignment)
        sb.append(", contentScale=")
        sb.append(contentScale)
        sb.append(", alpha=")
        sb.append(alpha)
        // colorFilter is always printed as null because the class holds none.
        sb.append(", colorFilter=null)")
        return sb.toString()
    }
}
