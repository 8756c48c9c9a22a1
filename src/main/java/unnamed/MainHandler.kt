package unnamed

import android.os.Handler
import android.os.Looper

/** The reader main screen's handler on the main thread. */
class MainHandler : Handler(Looper.getMainLooper())
