/*
 * Picks first_frame, or drama_cover when first_frame is empty, and loads it with Glide into the
 * player's cover view. The load is skipped when sourceId already equals that image. sourceId is
 * updated even if binding or context is null.
 */
package unnamed

import android.text.TextUtils

import com.bumptech.glide.Glide
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem

fun loadFirstFrame(mediaItem: PlayMediaItem, playerView: DetailMedia3Player) {
    val coverImage = if (TextUtils.isEmpty(mediaItem.first_frame)) mediaItem.drama_cover else mediaItem.first_frame
    if (playerView.sourceId != coverImage) {
        val binding = playerView.binding
        if (binding != null) {
            val mContext = playerView.mContext
            if (mContext != null) {
                Glide.b(mContext).c(mContext).l(coverImage).b().e(CacheStrategyOption.FIRST_FRAME_STRATEGY).D(binding.coverView)
            }
        }

        playerView.sourceId = coverImage
    }
}
