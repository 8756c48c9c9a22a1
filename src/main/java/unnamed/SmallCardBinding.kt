/*
 * Holds typed references to a card layout's root and three child views. The only way to build one
 * is bind, which casts the given view to the root type and looks each child up by id.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.SubtitleView
import androidx.viewbinding.ViewBinding
import com.teltavik.estory.free.reader.dreame.gp.us.R

/** View binding for item_recommend_small_card (hand-written in the generated shape): a recommend card the shared player moves into. */
class SmallCardBinding private constructor(
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val playerView: FrameLayout,
    @JvmField val SubtitleView: SubtitleView,
    @JvmField val coverIv: AppCompatImageView,
) : ViewBinding {
    /**
     * Returns the same ConstraintLayout that bind received, so the whole card can be attached or
     * measured through the binding.
     */
    override fun getRoot(): View = rootLayout

    companion object {
        /**
         * Static for Java callers. A root that is not a ConstraintLayout fails the cast with
         * ClassCastException. A missing child id makes requireViewById throw instead of returning
         * null.
         */
        @JvmStatic
        fun bind(view: View): SmallCardBinding = SmallCardBinding(
            view as ConstraintLayout,
            view.requireViewById<FrameLayout>(R.id.player_view),
            view.requireViewById<SubtitleView>(R.id.subtitle_view),
            view.requireViewById<AppCompatImageView>(R.id.cover_iv),
        )
    }
}
