/*
 * Saves the current episode's playback position and duration as watch history on the IO
 * dispatcher, after resetting the shared progress flow.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The zeroed progress is emitted before the media-item check, so observers reset even when nothing
 * is saved.
 */
suspend fun PlayerController.savePlayProgress(trigger: Int) {
    // 发送空的进度事件
    PlayerController.progressState.emit(PlayProgress(0L, 0L, 0L))

    // 获取当前媒体项，如果没有则直接返回
    val videoItem = mediaItem ?: return

    // 获取当前播放进度和总时长
    val pos = player?.currentPosition ?: 0L
    // Without a player both values fall back to 0.
    val dur = player?.duration ?: 0L

    // 当前系统时间戳
    val postFix = System.currentTimeMillis()

    // 打印日志，记录当前保存进度的相关信息
    Logger.log(
        "FeedListMedia3ExoPlay",
        "savePlayProgress:mDrama_id:${videoItem.drama_id} mChapter_id:${videoItem.chapter_id} chapter_index:${videoItem.chapter_index}"
    )

    // 在IO线程中执行保存进度的操作
    withContext(Dispatchers.IO) { SaveWatchHistoryAction(this@savePlayProgress, videoItem, trigger, pos, dur, postFix).invoke() }
}
