/*
 * Holds typed references to the continue-watching dialog's root and its eight child views. inflate
 * inflates the layout with no parent, so the root's XML layout params are not applied, and then
 * hands the view to bind. bind casts the root and looks up each child once.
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

/** View binding for dialog_continue_watching (hand-written in the generated shape): the continue-watching dialog. */
class RecommendItemBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val titleText: TextView,
    @JvmField val carousel: RecommendMedia3PlayViewPage,
    @JvmField val tvRecommendDramaTitle: TextView,
    @JvmField val playArea: View,
    @JvmField val favoriteArea: View,
    @JvmField val favoriteIcon: AppCompatImageView,
    @JvmField val favoriteText: TextView,
    @JvmField val closeArea: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RecommendItemBinding = bind(inflater.inflate(R.layout.dialog_continue_watching, null, false))

        /**
         * View.requireViewById throws IllegalArgumentException for an absent id. Unlike the Java
         * bindings here, the error does not go through a NullPointerException naming the resource.
         * The root must also be a LinearLayout, or the cast throws.
         */
        @JvmStatic
        fun bind(view: View): RecommendItemBinding = RecommendItemBinding(
            view as LinearLayout,
            view.requireViewById(R.id.title_text),
            view.requireViewById(R.id.carousel),
            view.requireViewById(R.id.tv_recommend_drama_title),
            view.requireViewById(R.id.play_area),
            view.requireViewById(R.id.favorite_area),
            view.requireViewById(R.id.favorite_icon),
            view.requireViewById(R.id.favorite_text),
            view.requireViewById(R.id.close_area),
        )
    }
}
