package unnamed

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem

/** The detail screen's item for the episode a player is playing. */
fun PlayMedia2DetailItem(item: PlayMediaItem): DetailItemForPlay = DetailItemForPlay(
    drama_id = item.drama_id,
    drama_title = item.drama_title,
    drama_cover = item.drama_cover,
    chapter_id = item.chapter_id,
    chapter_name = item.chapter_name,
    chapters = item.chapters,
    chapter_index = item.chapter_index,
    play_url = item.play_url,
    preview_end_time = item.preview_end_time
)
