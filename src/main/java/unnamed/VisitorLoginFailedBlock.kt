package unnamed

import android.widget.Toast
import com.teltavik.estory.free.reader.dreame.gp.us.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run on the splash's scope when the visitor login is refused: tells the user the login failed. Built as
 * the caller builds it, with a suspend lambda's arity and completion.
 */
class VisitorLoginFailedBlock(arity: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = AppContextHolder.getContext()
        Toast.makeText(context, context.getString(R.string.network_error_please_try_again), Toast.LENGTH_SHORT).show()
    }
}
