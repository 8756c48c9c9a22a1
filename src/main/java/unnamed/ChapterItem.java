package unnamed;

/**
 * One chapter of the book open in the reader (ChapterSubscriber builds them from the chapter
 * list): a chapter reads freely once the server says it is unlocked or it was unlocked here (PageView marks it downloaded).
 */
public final class ChapterItem {
    public final String bookId;
    public final String bookName;
    public final String chapterId;
    public final String title;
    public final String description;
    public boolean unlock;
    public boolean unlocked;
    public boolean downloaded;

    public ChapterItem(String bookId, String bookName, String chapterId, String title) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapterId = chapterId;
        this.title = title;
        this.description = title;
    }

    public boolean isFree() {
        return unlock || downloaded;
    }
}
