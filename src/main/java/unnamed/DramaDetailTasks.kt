package unnamed

import androidx.media3.common.MediaItem
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** The detail screen's loading and saving steps, which DramaDetailActivityForB launches. */

/** Reads the drama's watch-history row (last episode and position), then loads its episodes and pages. */
suspend fun DramaDetailActivityForB.initDrama() {
    val dramaId = dramaInfoItem.drama_id
    playbackInfo = withContext(Dispatchers.IO) {
        AppDatabase.getInstance(this@initDrama).historyDao().queryHistory().find { it.dramaId == dramaId }
    }
    loadDramaData()
}

/**
 * Fetches the drama's episodes (fetchList: an empty list when the server refuses) into mEpisodeList
 * and points currentEpisodeIndex at the one to play.
 */
@Suppress("UNCHECKED_CAST")
suspend fun DramaDetailActivityForB.loadEpisodes() {
    val episodes = coroutineScope {
        suspendCancellableCoroutine<Any?> { launch { fetchList(dramaInfoItem.drama_id, dramaInfoItem.chapters, it) } }
    } as List<DramaEpisodeInfoForB>
    mEpisodeList.clear()
    mEpisodeList.addAll(episodes)
    val chapterId = playbackInfo?.chapterId ?: dramaInfoItem.chapter_id
    currentEpisodeIndex = mEpisodeList.indexOfFirst { it.chapter_id == chapterId }.coerceAtLeast(0)
}

/**
 * A new user watches the first freeDramaCount dramas free: true while the history holds fewer
 * dramas than that, or this drama is one of the first ones watched (the history is newest first).
 */
fun DramaDetailActivityForB.firstFreeWatch(): Boolean {
    val history = AppDatabase.getInstance(this).historyDao().queryHistory()
    val firstWatched = history.reversed().take(freeDramaCount).map { it.dramaId }
    return history.size < freeDramaCount || dramaInfoItem.drama_id in firstWatched
}

/** Reads the watched and unlocked marks again and redraws the episode table, marking the episode that plays. */
suspend fun DramaDetailActivityForB.refreshTable() {
    EpisodeStateLoader(this).load()
    withContext(Dispatchers.Main) {
        mEpisodeAdapter.selectedPosition = currentEpisodeIndex
        mEpisodeAdapter.replaceEpisodes(mEpisodeList)
    }
}

/** A chapter unlocked by an ad is stored as watched and unlocked, and counts as unlocked from now on. */
fun DramaDetailActivityForB.saveUnlock(chapter: DramaChapterInfo) {
    AppDatabase.getInstance(this).watchedDao().saveHistory(WatchedBean(dramaInfoItem.drama_id, chapter.chapter_id, true, true, 0L))
    if (!mDbListForUnlocked.contains(chapter.chapter_id)) mDbListForUnlocked.add(chapter.chapter_id)
    updateUnlockedCount()
}

/** The chapter as the players take it. */
fun DramaChapterInfo.toPlayMediaItem(): PlayMediaItem = PlayMediaItem(
    drama_id, drama_title, drama_cover, first_frame, chapter_id, chapter_name, chapters, chapter_index,
    play_url, sublist, drama_intid, drama_sub_tags, min_chapter_index = min_chapter_index,
    chapter_duration = chapter_duration
)

/** Plays item from startPosition; it starts by itself only when autoPlay is set. */
suspend fun DetailMedia3Player.playChapter(item: PlayMediaItem, autoPlay: Boolean, startPosition: Long) {
    playLock.withLock {
        this.autoPlay = autoPlay
        mDrama = item
        exoPlayer?.let {
            it.setMediaItem(MediaItem.fromUri(BackendHost.url("https://api.media-host.example/") + item.play_url), startPosition)
            it.prepare()
            it.playWhenReady = autoPlay
        }
    }
}

/** The queued next chapter is stored as unlocked; nothing happens while none is queued. */
suspend fun DramaDetailActivityForB.unlockNextChapter() {
    val next = preloadedChapter ?: return
    withContext(Dispatchers.IO) { saveUnlock(next) }
}
