/*
 * Emits the pair's first value to the main view model's refreshFlow and ignores the second.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

suspend fun emitPair(pair: Pair<String, String?>) {
    if (DramaApplication.sdkFlag) {
    }
    AppContextHolder.getMainViewModel().refreshFlow.emit(pair.first)
}
