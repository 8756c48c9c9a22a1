/*
 * Serializes the JSON null value: encoding checks the encoder and writes null, while decoding
 * checks the decoder, rejects any non-null input, consumes the null and returns the singleton.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.internal.JsonDecodingException

object JsonNullSerializer: KSerializer<JsonNull> {
    override val descriptor: SerialDescriptor =
        AppFlags.buildDescriptor("kotlinx.serialization.json.JsonNull", DescriptorKinds.JSON_NULL, arrayOf(), CallbackDispatcher(3))

    override fun deserialize(decoder: Decoder): JsonNull {
        ArrayIterators.verifyDecoder(decoder)
        // decodeNotNullMark is true when the next value is not null, so anything except a null
        // literal fails here.
        if (decoder.decodeNotNullMark()) throw JsonDecodingException("Expected 'null' literal", 0)
        decoder.decodeNull()
        return JsonNull
    }

    override fun serialize(encoder: Encoder, value: JsonNull) {
        ArrayIterators.verifyEncoder(encoder)
        encoder.encodeNull()
    }
}
