/*
 * Value key built from an optional TypedMarker and two coordinates, with equality over all three
 * fields and a matching hash, so it can index hash-based maps and sets.
 */
package unnamed

class GridKey {
    val type: TypedMarker?
    val x: Int
    val y: Int

    constructor(type: TypedMarker?, x: Int, y: Int) : super() {
     this.type = type
     this.x = x
     this.y = y
    }

    override fun equals(other: Any?): Boolean {
        return other is GridKey &&
            type == other.type &&
            x == other.x &&
            y == other.y
    }

    /**
     * A null type and zero coordinates each contribute 0, and Int overflow simply wraps, so equal
     * keys always hash alike.
     */
    override fun hashCode(): Int {
        // 0 marks an absent value; 887503681 == 31^6
        var result = (type?.hashCode() ?: 0) * 31
        result = (result + (if (x != 0) EnumCodes.hashOf(x) else 0)) * 887503681
        result = (result + (if (y != 0) EnumCodes.hashOf(y) else 0)) * 887503681
        return result
    }
}
