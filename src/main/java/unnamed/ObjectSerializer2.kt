/*
 * The constructor fixes mode, and the other three fields are read through casts chosen by that
 * mode, so each must match the constructor that set it. In mode 0 the lookup happens on every
 * call, against whichever serializers module the encoder or decoder carries. The same instance can
 * therefore resolve to different serializers in different formats.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer with two modes: 0 looks the serializer up in the contextual module,
 * 1 writes and reads [Unit] as an empty structure.
 */
class ObjectSerializer2 : KSerializer<Any> {
    val mode: Int
    val serializableClass: Any
    val childSerializers: List<KSerializer<*>>
    /**
     * Holds a ContextualSerializer in mode 0 and a lazy descriptor holder in mode 1. The
     * descriptor getter unpacks whichever one is present.
     */
    val descriptorHolder: Any

    constructor(type: TypeReference, serializers: Array<KSerializer<*>>) {
        mode = 0
        serializableClass = type
        // The argument serializers are passed to getContextual on every lookup, for types whose
        // contextual serializer depends on them.
        childSerializers = ArrayConversions.asList(serializers)
        descriptorHolder = ContextualSerializer(
            AppFlags.buildSerialDescriptor(
                "kotlinx.serialization.ContextualSerializer",
                SerialKinds.CONTEXTUAL,
                emptyArray<SerialDescriptor>(),
                SwitchFunction(this, 5)
            ), type
        )
    }

    constructor(objectInstance: Unit) {
        mode = 1
        serializableClass = objectInstance
        childSerializers = ImageDefaults.EMPTY_LIST
        descriptorHolder = lazyWithMode(ThreadSafetyMode.PUBLICATION, IndexedInvoker(this, 23))
    }

    override val descriptor: SerialDescriptor
        get() = when (mode) {
            0 -> descriptorHolder as ContextualSerializer
            else -> (descriptorHolder as LazyValue<*>).value as SerialDescriptor
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Any) {
        when (mode) {
            0 -> {
                val serializersModule = encoder.serializersModule
                val type = serializableClass as TypeReference
                // When the module has no contextual entry for the type, the result falls back to
                // serializerNotRegistered.
                val serializer = serializersModule.getContextual(type, childSerializers)
                    ?: AppFlags.serializerNotRegistered(type)
                encoder.encodeSerializableValue(serializer as KSerializer<Any>, value)
            }

            else -> encoder.beginStructure(descriptor)
                .endStructure(descriptor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Any {
        when (mode) {
            0 -> {
                val serializersModule = decoder.serializersModule
                val type = serializableClass as TypeReference
                val serializer = serializersModule.getContextual(type, childSerializers)
                    ?: AppFlags.serializerNotRegistered(type)
                return decoder.decodeSerializableValue(serializer as KSerializer<Any>)
            }

            else -> {
                val descriptor = descriptor
                val structDecoder = decoder.beginStructure(descriptor)
                // Sequential decoders supply no indices, so only index-driven decoders are
                // checked. Any index other than -1 (CompositeDecoder.DECODE_DONE) means the input
                // holds a field that this empty structure cannot accept.
                if (!structDecoder.decodeSequentially()) {
                    val index = structDecoder.decodeElementIndex(descriptor)
                    if (index != -1) {
                        throw SerializationException(StringFormatter.concat(index, "Unexpected index "))
                    }
                }
                structDecoder.endStructure(descriptor)
                // The stored instance is returned rather than a new one, so decoding preserves
                // identity.
                return serializableClass
            }
        }
    }
}
