/*
 * Delegates every KType property to origin but defines its own equality: two wrappers are equal
 * only when their origins are equal and both classifiers are KClasses whose
 * ClassMappings.javaClassOf results match. hashCode uses origin alone, which stays consistent
 * because equal wrappers have equal origins.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

class KTypeWrapper(
    val origin: KType
) : KType {

    override val annotations
        get() = origin.annotations

    override val arguments
        get() = origin.arguments

    override val classifier
        get() = origin.classifier

    override val isMarkedNullable: Boolean
        get() = origin.isMarkedNullable

    override fun equals(other: Any?): Boolean {
        other ?: return false
        if (origin != (other as? KTypeWrapper)?.origin) return false
        val typeOfClassifier = origin.classifier
        if (typeOfClassifier is KClass<*>) {
            val otherClassifier = (other as? KType)?.classifier
            if (otherClassifier != null && otherClassifier is KClass<*>) {
                return ClassMappings.javaClassOf(typeOfClassifier).equals(ClassMappings.javaClassOf(otherClassifier))
            }
        }
        // Types whose classifier is not a KClass, such as type parameters, reach this line and
        // compare unequal even to themselves.
        return false
    }

    override fun hashCode() = origin.hashCode()

    override fun toString() = "KTypeWrapper: $origin"
}
