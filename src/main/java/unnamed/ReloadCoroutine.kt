/*
 * Returns a coroutine block that runs executeRequest again for the request, passing 1.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public fun ImageLoaderImpl.reload(
    request: ImageRequest2,
): suspend CoroutineScope.() -> ImageResult2 = { executeRequest(request, 1) }
