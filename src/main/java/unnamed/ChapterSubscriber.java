/*
 * Handles the response to a chapter-list request for the reader. On failure it shows a network
 * message and finishes the activity. On success it rebuilds the pager's chapter list from the
 * response, can override the saved position with a target chapter, clamps the chapter index and
 * loads the current chapter. The pager's chapters, progressEntity and chapterIndex are written
 * here before loadCurrentChapter runs.
 */
package unnamed;

import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.ChapterPager;
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookChapterProgressEntity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.ChaptersEntity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.ReadProgressEntity;

public final class ChapterSubscriber extends EntityAdapterBase {
    public final SReaderActivity activity;
    public final String bookId;
    public final String bookName;
    public final ChapterPager pager;
    public final boolean restoreProgress;
    public final int targetChapterIndex;

    /**
     * finishActivity is the one finished on error; sReaderActivity goes only to the base
     * constructor.
     */
    public ChapterSubscriber(ChapterPager chapterPager, SReaderActivity sReaderActivity, String bookId, String bookName, boolean restoreProgress, int targetChapterIndex, SReaderActivity finishActivity) {
        super(sReaderActivity, false, 1);
        this.pager = chapterPager;
        this.bookId = bookId;
        this.bookName = bookName;
        this.restoreProgress = restoreProgress;
        this.targetChapterIndex = targetChapterIndex;
        this.activity = finishActivity;
    }

    @Override
    public final void onError(int code, String message) {
        Logger3.show("Bad network, please try again");
        this.activity.finish();
    }

    @Override
    public final void onSuccess(BaseEntity entity) {
        BookChapterProgressEntity bookChapterProgressEntity = (BookChapterProgressEntity) entity;
        int i = 0;
        ChapterPager chapterPager = this.pager;
        // Clearing first makes the list mirror only this response, with no duplicates from an
        // earlier load.
        chapterPager.chapters.clear();
        while (i < bookChapterProgressEntity.chapters.size()) {
            ChaptersEntity chaptersEntity = bookChapterProgressEntity.chapters.get(i);
            ChapterItem chapterItem = new ChapterItem(this.bookId, this.bookName, chaptersEntity.id, chaptersEntity.name);
            chapterItem.unlock = chaptersEntity.unlock;
            chapterPager.chapters.add(chapterItem);
            i++;
        }
        chapterPager.refreshCategoryList();
        // When restoring, the target index replaces the server's chapter and resets the page to 0.
        // For example, target 12 with 10 chapters becomes index 9.
        if (this.restoreProgress) {
            int size = chapterPager.chapters.size();
            int i2 = this.targetChapterIndex;
            if (size <= i2) {
                i2 = chapterPager.chapters.size() - 1;
            }
            ReadProgressEntity readProgress = bookChapterProgressEntity.read_progress;
            readProgress.chapter_index = i2;
            readProgress.page_index = 0;
        }
        chapterPager.progressEntity = bookChapterProgressEntity.read_progress;
        chapterPager.chapterIndex = chapterPager.progressEntity.chapter_index;
        // This clamps again because the server's own chapter_index may lie past the list. With an
        // empty list, the index becomes -1.
        if (chapterPager.chapterIndex >= bookChapterProgressEntity.chapters.size()) {
            chapterPager.chapterIndex = bookChapterProgressEntity.chapters.size() - 1;
        }
        if (chapterPager.chapters == null) {
            chapterPager.activity.finish();
        } else {
            chapterPager.loadCurrentChapter();
        }
    }
}
