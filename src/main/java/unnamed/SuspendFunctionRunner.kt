package unnamed

import kotlin.coroutines.Continuation

// Runs a plain suspend block once on the first resume and hands back its result on the second.
class SuspendFunctionContinuation(
    completion: Continuation<Any?>?,
    val block: Function1<Continuation<Any?>, Any?>
) : RestrictedContinuation(completion) {
    /**
     * 0 means the block has not run, 1 means a result is awaited, and 2 means done, so any later
     * resume throws.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            this.label = 2
            return result.getOrThrow()
        }
        this.label = 1
        result.getOrThrow()
        return block.invoke(this)
    }
}
