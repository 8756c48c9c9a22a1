package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs action delayMs after the last call; each call cancels the one still waiting in jobRef. */
class Debouncer(private val jobRef: JobRef, private val delayMs: Long, private val action: () -> Any) : () -> Unit {
    override fun invoke() {
        jobRef.job?.cancel()
        jobRef.job = CoroutineScope(Dispatchers.Main).launch {
            delay(delayMs)
            action()
        }
    }
}
