package unnamed

/** Whether the rate dialog was shown for the screen that holds this flag (RateUsShower sets it). */
class RateUsFlag {
    @JvmField
    var flag = false
}
