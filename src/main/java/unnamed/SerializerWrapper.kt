/*
 * Returns one fixed serializer regardless of the type-argument serializers passed. Equality and
 * hash follow the wrapped serializer, so wrappers of equal serializers compare equal.
 */
package unnamed

import kotlinx.serialization.KSerializer

public class SerializerWrapper(public val serializer: kotlinx.serialization.KSerializer<*>) :
    ContextualSerializerProvider() {
    override fun getSerializer(typeArgumentsSerializers: kotlin.collections.List<kotlinx.serialization.KSerializer<*>>): kotlinx.serialization.KSerializer<*> =
        serializer

    public override fun equals(other: Any?): Boolean =
        other is SerializerWrapper && other.serializer == serializer

    override fun hashCode(): Int = serializer.hashCode()
}
