package unnamed

/**
 * The ad layer's load status: syncLoadStatus sets it once remote config is ready (or after its
 * 6 s wait). While it is unset, ad loads are launched on Dispatchers.Default instead of run inline.
 */
object AppFlags {
    @JvmField
    var adLoaded = false
}
