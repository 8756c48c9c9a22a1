package unnamed

/** One tick of a player's progress in milliseconds: position, buffered position, duration. */
data class PlayProgress(val position: Long, val bufferedPosition: Long, val duration: Long)
