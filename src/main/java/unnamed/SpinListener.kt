package unnamed

/** Hears the reward wheel (WheelSurfView): its go button pressed, and where a turn stopped. */
interface SpinListener {
    fun onSpinStart()

    /** position is the prize area (1-based) and des its prize name; interrupted marks a turn that ended with no area aimed at (-1, ""). */
    fun onSpinEnd(position: Int, des: String, interrupted: Boolean)
}
