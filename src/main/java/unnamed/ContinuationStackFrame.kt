/*
 * Presents a FrameStack as a single continuation and as a coroutine stack frame. Its context comes
 * from the highest other frame on the stack. Resumption is handed back to the stack. callerFrame
 * walks the stack downward one frame per call, using a private cursor.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class ContinuationStackFrame(private val stack: FrameStack): Continuation<Any?>, CoroutineStackFrame {
    override val context: CoroutineContext get() {
        val frames = stack.frames
        val top = stack.top
        // Scans from the top down, skipping empty slots and this object itself; if no such frame
        // exists the getter fails.
        var index = top
        do {
            val frame = frames[index]
            if(frame!=null && frame!==this)return frame.context
            index--
        } while(index >= 0)
        error("Not started")
    }
    override val callerFrame: CoroutineStackFrame? get() {
        var frame: Continuation<*>? = FallbackFrame
        // Int.MIN_VALUE marks a walk not yet begun. With top 2, successive calls yield frames[2],
        // frames[1], frames[0], then null, which resets the cursor.
        if (this.index == Int.MIN_VALUE) {
            this.index = stack.top
        }
        val index = this.index
        if (index < 0) {
            this.index = Int.MIN_VALUE
            frame = null
        } else {
            try {
                val candidate = stack.frames[index]
                if (candidate != null) {
                    this.index = index - 1
                    frame = candidate
                }
            }
            catch (e: Throwable){
                // Stack walking is best-effort; the fallback frame is reported instead
            }
        }
        return frame as? CoroutineStackFrame
    }
    override fun getStackTraceElement(): StackTraceElement? = null
    private var index = Int.MIN_VALUE
    override fun resumeWith(result: Result<Any?>) {
        val exception = result.exceptionOrNull()
        // On success the value is dropped and the stack resumes its frames itself.
        if(exception!=null)stack.resumeWithFailure(Result.failure(exception))
        else stack.resumeFrames(false)
    }
}
