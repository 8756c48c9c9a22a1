/*
 * Wraps an AbstractJobCoroutine's execute call as a suspend lambda.
 */
package unnamed

private fun resumeLambda(cancellable: AbstractJobCoroutine): suspend () -> Unit = {
    cancellable.execute()
}
