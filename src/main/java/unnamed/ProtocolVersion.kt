/*
 * Value type for a protocol name with major and minor numbers, equal when all three match and
 * printed as name/major.minor, for example HTTP/1.1.
 */
package unnamed

class ProtocolVersion(
    @JvmField val name: String,
    @JvmField val major: Int,
    @JvmField val minor: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProtocolVersion) return false

        return name == other.name &&
                major == other.major &&
                minor == other.minor
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // The hash is (name hash × 31 + major) × 31 + minor, which uses the same three fields that
        // equals compares.
        result = 31 * result + major
        result = 31 * result + minor
        return result
    }

    override fun toString(): String {
        return "$name/$major.$minor"
    }

    companion object {
        @JvmField
        val HTTP_1_1: ProtocolVersion

        init {
            ProtocolVersion("HTTP", 2, 0)
            HTTP_1_1 = ProtocolVersion("HTTP", 1, 1)
            ProtocolVersion("HTTP", 1, 0)
            ProtocolVersion("SPDY", 3, 0)
            ProtocolVersion("QUIC", 1, 0)
        }
    }
}
