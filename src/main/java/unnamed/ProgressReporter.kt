package unnamed

/** Present while the reader may upload its reading progress when it stops (SReaderActivity.onStop). */
class ProgressReporter
