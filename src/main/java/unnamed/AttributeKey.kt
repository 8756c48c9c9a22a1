package unnamed

/**
 * A key for an attribute, identified by its name.
 *
 * @property name a name of the attribute
 */
public class AttributeKey internal constructor(@JvmField public val name: String) {
    init {
        // The name must not be empty.
        if (name.isEmpty()) {
            // An empty name throws IllegalStateException; a name of only spaces is accepted.
            throw IllegalStateException("Name can't be blank")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality needs the exact class and an equal name, consistent with hashCode using the
        // name alone.
        if (other?.javaClass != AttributeKey::class.java) return false

        other as AttributeKey

        if (name != other.name) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "AttributeKey: $name"
    }
}
