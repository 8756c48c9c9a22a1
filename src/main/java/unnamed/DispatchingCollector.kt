/*
 * Routes each value emitted by a flow to one UI target, picked by the integer code given at
 * construction. Codes 0 and 5 trigger a pull-to-refresh and codes 3 and 4 switch a page or tab.
 * Every other code syncs a played media item back into a short-video list and its player. The
 * collector keeps no state beyond its target and code, so each emit is handled on its own.
 */
package unnamed

import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import com.teltavik.estory.free.reader.dreame.gp.us.R
import kotlinx.coroutines.flow.FlowCollector

// The first commit's other names for it where its flows are collected.
typealias CoinStateCollector = DispatchingCollector
typealias ActionCollector = DispatchingCollector
typealias EventCollector = DispatchingCollector

/**
 * One collector serves several flows. The code picks both the target type and the value cast, so a
 * mismatched pair throws ClassCastException. Codes 1 and 2 (RefreshListFragment, ImageLoadState,
 * which no file holds) stand in DispatchingCollectorRest, left out.
 */
class DispatchingCollector(val target: Any, val code: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (code) {
            // Codes 0 and 5 refresh only on true. False is ignored.
            0 -> if (value as Boolean) (target as DubbedTabFragment).binding?.refreshLayout?.autoRefresh()
            3 -> {
                (value as Number).toInt()
                target as RepeatBlockHolder


                // The page chosen depends only on the showDubbed setting: 3 when it is on, 2
                // otherwise.
                if (AppContextHolder.appSettings.showDubbed) {
                    target.viewPager.currentItem = 3
                } else {
                    target.viewPager.currentItem = 2
                }
            }

            4 -> {
                target as RankFragment
                // toInt truncates a non-integer number, so an emitted 2.7 selects tab 2.
                target.selectTab((value as Number).toInt())
            }

            5 -> if (value as Boolean) (target as RecommendFragment).binding?.refreshLayout?.autoRefresh()
            else -> {
                // Any code not matched above lands here and needs a PlayMediaItem value and a
                // ShortVideoFragment target.
                value as PlayMediaItem
                target as ShortVideoFragment
                if (target.items.isNotEmpty()) {
                    // Takes the first list entry with the same drama_id. A match that is not a
                    // DramaInfoItem throws here.
                    val fitem = target.items.find { it.drama_id == value.drama_id } as DramaInfoItem?
                    fitem?.apply {
                        // A null play_url or sublist keeps the stored value, while the frame and
                        // chapter fields below are overwritten even with null.
                        play_url = value.play_url ?: play_url
                        sublist = value.sublist ?: sublist
                        first_frame = value.first_frame
                        chapter_index = value.chapter_index
                        chapter_name = value.chapter_name

                        // Failures while formatting or finding the view are swallowed, so the
                        // logging and player sync below still run.
                        try {
                            val description =
                                String.format(
                                    target.mContext.resources.getString(R.string.collect_description_new),
                                    value.chapter_index,
                                    if (value.min_chapter_index == 0) value.chapters - 1 else value.chapters
                                )
                            val desSpanned = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                            // Only the page returned by getPos has its episode text replaced.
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
                    // Compares against a copy of the player's current item, so the player's own
                    // item is not read while it is being replaced.
                    val currentItem = target.player?.mediaItem?.copy()
                    if (value.drama_id == currentItem?.drama_id) {
                        // Reloads when progress is non-negative or the chapter changed. With the
                        // same drama, the same chapter and a progress of -1, nothing is reset.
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
                    // With an empty list the player is left untouched, even when its drama
                    // matches.
                    Logger.log(target.TAG, "videoList is empty ")
                }

            }
        }
    }

}
