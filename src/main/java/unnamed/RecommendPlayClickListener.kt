package unnamed

import android.view.View

/** A click on the recommend player's bound item: its drama goes to the player's playCallback. */
class RecommendPlayClickListener(private val flows: PlaybackFlows) : View.OnClickListener {
    override fun onClick(v: View) {
        // Nothing happens without a media item or a playCallback.
        flows.buildDetailItem()?.let { flows.playCallback?.onItemClick(it) }
    }
}
