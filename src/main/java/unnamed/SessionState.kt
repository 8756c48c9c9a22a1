package unnamed

/** The recommend player's playback session; PlaybackFlows only clears it on release. */
class SessionState
