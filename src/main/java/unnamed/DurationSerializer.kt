package unnamed

import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes kotlin [Duration] as [Duration.toIsoString] (ISO-8601 string, like "PT2H42M22.065S")
 * and deserializes the duration using [Duration.parseIsoString].
 *
 * @see Duration.Companion.parseIsoString
 * @see Duration.toIsoString
 */
public object DurationSerializer : KSerializer<Duration> {

    /**
     * Declared as a primitive STRING, so every format writes the duration as a plain text value
     * rather than a structure.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor("kotlin.time.Duration", PrimitiveKind.STRING)

    /**
     * Round trip: 90 seconds encodes as "PT1M30S" and decodes back to 90 seconds. Malformed input
     * makes parseIsoString throw IllegalArgumentException.
     */
    override fun deserialize(decoder: Decoder): Duration =
        Duration.parseIsoString(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Duration) =
        encoder.encodeString(value.toIsoString())
}
