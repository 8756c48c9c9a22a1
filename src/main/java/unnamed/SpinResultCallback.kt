package unnamed

/** The spin result dialog's answer (RewardSpinDialog): true asks for another spin, false closes. */
fun interface SpinResultCallback {
    fun invoke(again: Boolean)
}
