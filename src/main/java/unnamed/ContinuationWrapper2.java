/*
 * Continuation state for a suspending ChapterRepository.execute call: it keeps the resumed result
 * and re-enters execute with itself as the continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContinuationWrapper2 extends SuspendContinuation4 {
    public final ChapterRepository caller;
    public ChapterRepository owner;
    public Function1 block;
    public Object result;
    public int label;

    public ContinuationWrapper2(ChapterRepository caller, SuspendContinuation4 continuation) {
        super(continuation);
        this.caller = caller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its other bits as they are, before execute is
        // re-entered with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return caller.execute(null, this);
    }
}
