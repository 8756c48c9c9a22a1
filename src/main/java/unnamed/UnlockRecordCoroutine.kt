/*
 * Records a chapter view for the B variant of the detail activity. An already watched chapter is
 * only logged. Otherwise a WatchedBean is saved whose fourth argument is false during free time or
 * for free episodes, and true for others. For those others, the unlock is also reported and
 * drama_unlock_success is logged with unLockType ad. Outside free time the chapter joins
 * mDbListForUnlocked, and on every path that is not a repeat it joins mDbListForWatched.
 */
package unnamed

import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo

suspend fun DramaDetailActivityForB.unlockRecord(chapterInfo: DramaChapterInfo, canPlay: ValueRef, episodeInfo: DramaEpisodeInfoForB?){

    val hasWatched =getHasWatched(dramaInfoItem.drama_id, chapterInfo.chapter_id)

    if (hasWatched) {

        Logger.log("DramaDetailActivity","canPlay :$canPlay getHasWatched repeat watch")

    } else {

        if (rewardUnlockHelper.isFreeTime()) {
            AppDatabase.getInstance(this).watchedDao().saveHistory(WatchedBean(dramaInfoItem.drama_id, chapterInfo.chapter_id,true,false,0L))
            updateAllWatchedCount()
        }else{
            // A null episodeInfo counts as 0, not free, so it takes the paid path.
            if ((episodeInfo?.is_free ?: 0) == 1) {
                AppDatabase.getInstance(this).watchedDao().saveHistory(WatchedBean(dramaInfoItem.drama_id, chapterInfo.chapter_id,true,false,0L))
            } else {
                AppDatabase.getInstance(this).watchedDao()
                    .saveHistory(WatchedBean(dramaInfoItem.drama_id, chapterInfo.chapter_id,true,true,0L))
                reportUnlockEvent()
                EventTracker.getInstance().logEventWithParams("drama_unlock_success", mapOf(
                    "dramaId"    to dramaInfoItem.drama_id,
                    "drama_intid" to "${chapterInfo.drama_intid}",
                    "dramaName"  to dramaInfoItem.drama_title,
                    "chapterId"  to chapterInfo.chapter_name,
                    "unLockType" to "ad"))
            }
            // Runs for both free and paid episodes outside free time, so free episodes also enter
            // the unlocked list; the free-time branch does not add to it.
            mDbListForUnlocked.add(chapterInfo.chapter_id)
            updateAllWatchedCount()
        }
        mDbListForWatched.add(chapterInfo.chapter_id)

    }

}
