/*
 * Continuation state for a suspending ChapterRepository.read call, holding the source, buffer,
 * offset and length across a suspension. On resume, invokeSuspend stores the result, sets the sign
 * bit of label, and re-enters read with placeholder arguments, passing itself as the continuation.
 */
package unnamed;

public final class ByteContinuation extends SuspendContinuation4 {
    public Object lastInput;
    public ChapterRepository source;
    public final ChapterRepository owner;
    public byte[] buffer;
    public int offset;
    public int length;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastInput = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.read(null, 0, 0,  this);
    }

    public ByteContinuation(ChapterRepository chapterRepository, SuspendContinuation4 SuspendContinuation4) {
        super(SuspendContinuation4);
        this.owner = chapterRepository;
    }
}
