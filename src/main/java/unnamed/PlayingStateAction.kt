/*
 * Passes the resume-play flag to DetailMedia3Player.resultFlow, suspending until emit returns.
 */
package unnamed

suspend fun playingStateAction(resumePlay: Boolean) {
    DetailMedia3Player.resultFlow.emit(resumePlay)
}
