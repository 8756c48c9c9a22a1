package unnamed

/** Told whether a book was put on the shelf (ShelfBookAdder). */
interface SaveCallback {
    fun onSaved()

    fun onFailed()
}
