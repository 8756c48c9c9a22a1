/*
 * Holds the views of dialog_back_recommend, the dialog's title, carousel, favourite control,
 * expandable details and play and close buttons. inflate builds the layout with no parent and
 * passes it to bind. bind casts the root to LinearLayout and looks up each child by id in the
 * constructor's parameter order. Callers reach the views through the @JvmField properties.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.ui.media3play.recommend.RecommendMedia3PlayViewPage
import com.zenvovia.happy.look.ui.views.LabelLayout

/** View binding for dialog_back_recommend (hand-written in the generated shape): the detail screen's back-recommend dialog. */
class BackRecommendBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val tvTitle: TextView,
    @JvmField val banner: RecommendMedia3PlayViewPage,
    @JvmField val layoutCollect: View,
    @JvmField val ivCollect: AppCompatImageView,
    @JvmField val tvCollect: TextView,
    @JvmField val btnExpand: View,
    @JvmField val btnCollapse: View,
    @JvmField val layoutMore: View,
    @JvmField val labelLayout: LabelLayout,
    @JvmField val descriptionView: TextView,
    @JvmField val btnPlay: View,
    @JvmField val btnClose: View,
) : ViewBinding {
    /**
     * Returns the LinearLayout that bind received, which is the layout's root.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BackRecommendBinding = bind(inflater.inflate(R.layout.dialog_back_recommend, null, false))

        @JvmStatic
        fun bind(view: View): BackRecommendBinding = BackRecommendBinding(
            view as LinearLayout,
            view.requireViewById(R.id.tv_title),
            view.requireViewById(R.id.banner),
            view.requireViewById(R.id.layout_collect),
            view.requireViewById(R.id.iv_collect),
            view.requireViewById(R.id.tv_collect),
            view.requireViewById(R.id.btn_expand),
            view.requireViewById(R.id.btn_collapse),
            view.requireViewById(R.id.layout_more),
            view.requireViewById(R.id.label_layout),
            view.requireViewById(R.id.description_view),
            view.requireViewById(R.id.btn_play),
            view.requireViewById(R.id.btn_close),
        )
    }
}
