/*
 * Continuation for a suspending readData call on a ChapterRepository. On resume it records the
 * result, sets the sign bit of suspendFlags, and calls readData again with a null first argument
 * and itself.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SuspendContinuation2 extends SuspendContinuation4 {
    public ChapterRepository stateHolder;
    public final ChapterRepository repository;
    public ByteBuffer pendingBuffer;
    public int suspendFlags;
    public Object resultValue;

    public SuspendContinuation2(ChapterRepository chapterRepository, SuspendContinuation4 suspendContinuation4) {
        super(suspendContinuation4);
        this.repository = chapterRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.readData(null, this);
    }
}
