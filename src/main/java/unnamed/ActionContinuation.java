/*
 * Holds suspended state for the owner's loadChapter call: source, target, result and resultFlags
 * keep values across a suspension, and resuming stores the value, sets the top bit of resultFlags
 * and hands this object back to loadChapter with a null request.
 */
package unnamed;

public final class ActionContinuation extends SuspendContinuation4 {
    public ChapterRepository source;
    public ChapterRequest target;
    public Object result;
    public int resultFlags;
    public final ChapterRepository owner;

    public ActionContinuation(ChapterRepository chapterRepository, SuspendContinuation4 suspendContinuation4) {
        super(suspendContinuation4);
        this.owner = chapterRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.loadChapter(null, this);
    }
}
