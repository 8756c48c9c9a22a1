/*
 * Holds the current tag. Equality and hash depend only on curTag, so states with equal tags
 * compare equal.
 */
package unnamed

class MainState (val curTag: String) {

    override fun toString(): String {
        return "MainState(showRefresh=false, curTag=${curTag})"
    }

    override fun hashCode(): Int {
        return curTag.hashCode() + 38347
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainState) return false
        return curTag == other.curTag
    }
}
