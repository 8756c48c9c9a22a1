/*
 * A suspend-lambda base with a fixed arity. With no completion it renders itself through
 * LambdaRenderer2, otherwise it falls back to the continuation's own text.
 */
package unnamed

public abstract class CoroutineLambda(override val arity: Int, completion: Continuation<Any?>?) : ContinuationBase(completion), FunctionBase<Any?> {
    override fun toString(): String =
        if (completion == null)
            LambdaRenderer2.renderLambdaToString(this)
        else super.toString()
}
