package unnamed

import android.widget.TextView

/** The screen whose text box counts its characters (SearchTextWatcher's kind 1) shows the count here. */
class CounterHolder(val counterText: TextView)
