package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A page of the recommend carousel; the player is moved into its binding when it is selected. */
class EpisodeHolderRef(val view: View) : RecyclerView.ViewHolder(view) {
    var binding: ItemRecommendExoplayBinding? = null
}
