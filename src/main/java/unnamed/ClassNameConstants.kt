/*
 * Holds the canonical names of PrimaryComponent and SecondaryComponent, read once when this object
 * initializes.
 */
package unnamed

object ClassNameConstants {

    @JvmField
    val firstCanonicalName: String = PrimaryComponent::class.java.canonicalName as String

    @JvmField
    val secondCanonicalName: String = SecondaryComponent::class.java.canonicalName as String
}
