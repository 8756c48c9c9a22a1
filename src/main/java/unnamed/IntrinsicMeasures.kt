/*
 * Computes a layout's min and max intrinsic width and height by running its MeasurePolicy over
 * wrapped children. Each child is wrapped in a DefaultIntrinsicMeasurable tagged with min or max
 * and the queried dimension, the policy measures these in an intrinsic scope under constraints
 * that bound only the other axis by r, and the matching side of the result is returned. The
 * default-prefixed functions only forward to the four core ones.
 */
package unnamed

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

object IntrinsicMeasures {


    /**
     * 计算内容列表的最小固有宽度
     * @param policy 布局策略，用于确定子内容的布局方式
     * @param itemList 要测量的内容列表
     * @param r 高度约束，用于限定测量的最大高度
     * @return 内容列表的最小固有宽度
     */
    fun minIntrinsicWidth(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        itemList: List<IntrinsicMeasurable>,
        r: Int,
    ): Int {
        // 创建一个默认的固有测量项列表，用于测量内容的最小宽度
        val defaultMeasureList = itemList.map {
            // When the policy measures this wrapper, it answers with the child's min intrinsic
            // width for the given height instead of a real measurement.
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
        }
        // 以 r 作为最大高度创建约束条件
        val constraint = Constraints(maxHeight = r)
        // 使用布局策略测量内容的实际大小，并返回测量结果的宽度
        val newScope = IntrinsicsMeasureScope(scope, scope.layoutDirection)
        // Only maxHeight is set, so width ranges from 0 to Infinity and the policy reports the
        // width it wants; r must be non-negative or Constraints.Infinity, else Constraints throws.
        // Example: a row-like policy summing child widths 30 and 50 returns 80.
        return with(policy) {
            // The new scope keeps the caller's layout direction, so a policy that reads
            // layoutDirection sees the caller's value.
            newScope.measure(
                defaultMeasureList,
                constraint,
            )
        }.width
    }

    /**
     * 计算内容列表的最小固有高度
     * @param policy 布局策略，用于确定子内容的布局方式
     * @param itemList 要测量的内容列表
     * @param r 宽度约束，用于限定测量的最大宽度
     * @return 内容列表的最小固有高度
     */
    fun minIntrinsicHeight(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        itemList: List<IntrinsicMeasurable>,
        r: Int,
    ): Int {
        // 创建一个默认的固有测量项列表，用于测量内容的最小高度
        val defaultMeasureList = itemList.map {
            // Same pattern as minIntrinsicWidth with the axes swapped: width is capped at r and
            // the height is read.
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
        }
        // 以 r 作为最大宽度创建约束条件
        val constraint = Constraints(maxWidth = r)

        // 使用布局策略测量内容的实际大小，并返回测量结果的高度
        val newScope = IntrinsicsMeasureScope(scope, scope.layoutDirection)
        return with(policy) {
            newScope.measure(
                defaultMeasureList,
                constraint,
            )
        }.height
    }

    /**
     * 计算内容的最大固有宽度
     * @param r 高度约束，用于限定测量的最大高度
     * @return 内容的最大固有宽度
     */
    fun maxIntrinsicWidth(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        itemList: List<IntrinsicMeasurable>,
        r: Int,
    ): Int {
        // An empty itemList still runs the policy, so the result is whatever the policy reports
        // for no children.
        val defaultMeasureList = itemList.map {
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
        }
        // 创建约束集合，限定测量的最大高度
        val constraint = Constraints(maxHeight = r)
        // 使用布局策略测量内容尺寸，并返回宽度
        val newScope = IntrinsicsMeasureScope(scope, scope.layoutDirection)
        return with(policy) {
            newScope.measure(
                defaultMeasureList,
                constraint,
            )
        }.width
    }

    /**
     * 计算最大固有高度的函数
     *
     * @param r 最大测量宽度，用于限制内容的最大宽度
     *
     * @return Int 返回计算出的最大固有高度
     * 通过创建一系列默认的测量对象，并在给定的尺寸限制下进行测量，找出最大的固有高度
     */
    fun maxIntrinsicHeight(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        itemList: List<IntrinsicMeasurable>,
        r: Int,
    ): Int {
        // 将每个测量对象转换为默认的固有测量器，设置为高度最大值
        val defaultMeasureList = itemList.map {
            // The max variants differ from the min ones only in the IntrinsicMinMax tag, which
            // makes each wrapper report the child's max intrinsic size.
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
        }
        // 创建一个测量约束，指定最大宽度为输入参数r
        val constraint = Constraints(maxWidth = r)

        // 在宽度约束下进行测量，返回测量后的高度
        val newScope = IntrinsicsMeasureScope(scope, scope.layoutDirection)
        return with(policy) {
            newScope.measure(
                defaultMeasureList,
                constraint,
            )
        }.height
    }

    // 委托给 maxIntrinsicHeight
    fun defaultMaxIntrinsicHeight(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        itemList: List<IntrinsicMeasurable>,
        r: Int,
    ): Int {
        // These forwarders add no logic, so changing a core function changes both entry points.
        return maxIntrinsicHeight(policy, scope, itemList, r)
    }

    // 委托给 maxIntrinsicWidth
    fun defaultMaxIntrinsicWidth(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        itemList: List<IntrinsicMeasurable>,
        r: Int,
    ): Int {
        return maxIntrinsicWidth(policy, scope, itemList, r)
    }

    // 委托给 minIntrinsicHeight
    fun defaultMinIntrinsicHeight(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        itemList: List<IntrinsicMeasurable>,
        r: Int,
    ): Int {
        return minIntrinsicHeight(policy, scope, itemList, r)
    }

    // 委托给 minIntrinsicWidth
    fun defaultMinIntrinsicWidth(
        policy: MeasurePolicy,
        scope: IntrinsicMeasureScope,
        itemList: List<IntrinsicMeasurable>,
        r: Int,
    ): Int {
        return minIntrinsicWidth(policy, scope, itemList, r)
    }
}
