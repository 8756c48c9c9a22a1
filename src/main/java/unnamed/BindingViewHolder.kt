/*
 * Holds a RecyclerView row together with its data binding; the `!!` throws at construction if
 * `DataBindingUtil.bind` returns null for the row view.
 */
package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用的 ViewHolder，绑定 ViewDataBinding。
 * @param itemView 视图根布局
 */
class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val binding: ViewDataBinding = DataBindingUtil.bind(itemView)!!
}
