/*
 * Packs the playback values into a PlayProgress and emits it on DetailMedia3Player.progressFlow.
 */
package unnamed

suspend fun emitPlayEvent(mediaItemIndex: Long, duration: Long, currentPosition: Long){
    DetailMedia3Player.progressFlow.emit(PlayProgress(mediaItemIndex,duration,currentPosition))
}
