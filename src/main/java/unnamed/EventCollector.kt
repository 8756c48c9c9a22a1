package unnamed

import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import com.teltavik.estory.free.reader.dreame.gp.us.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * The Shorts page's side of AppContext.flowHolder(): an episode update (PlayMediaItem) refreshes
 * that drama in the list and, for the drama playing, the player. code 6 is the one DispatchingCollector
 * hands on here.
 */
class EventCollector(val target: ShortVideoFragment, val code: Int) : FlowCollector<PlayMediaItem> {
    override suspend fun emit(value: PlayMediaItem) {
        if (target.items.isNotEmpty()) {
            val fitem = target.items.find { it.drama_id == value.drama_id } as DramaInfoItem?
            fitem?.apply {
                // play_url and sublist keep their old values when the update has null. The
                // other fields are overwritten even with null.
                play_url = value.play_url ?: play_url
                sublist = value.sublist ?: sublist
                first_frame = value.first_frame
                chapter_index = value.chapter_index
                chapter_name = value.chapter_name

                try {
                    val description =
                        String.format(
                            target.mContext.resources.getString(R.string.collect_description_new),
                            value.chapter_index,
                            if (value.min_chapter_index == 0) value.chapters - 1 else value.chapters
                        )
                    val desSpanned = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    target.binding?.playViewPage?.getPos()?.findViewById<TextView>(
                                        R.id.drama_episode_tv
                                    )?.text = desSpanned

                } catch (_: Exception) {
                }
                Logger.log(
                    target.TAG,
                    "find target from videoList and update : $drama_intid"
                )
            }
            val currentItem = target.player?.mediaItem?.copy()
            if (value.drama_id == currentItem?.drama_id) {
                // The player is reloaded when progress is non-negative or the chapter
                // changed. The same chapter with negative progress is left playing.
                if (value.progress >= 0 || value.chapter_id != currentItem?.chapter_id) {
                    target.player?.setMediaItem2(
                        value,
                        target.resumed
                    )
                    Logger.log(
                        target.TAG,
                        "currentItem match and setMediaItem : ${fitem?.drama_intid}"
                    )
                }
            }
        } else {
            Logger.log(target.TAG, "videoList is empty ")
        }
    }
}
