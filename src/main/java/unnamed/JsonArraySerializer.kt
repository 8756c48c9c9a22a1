/*
 * Serializes a JsonArray as a list of JsonElement values and accepts only JSON encoders and
 * decoders. Each method checks its argument first, and decoding wraps the decoded list in a new
 * JsonArray.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

internal object JsonArraySerializer : KSerializer<JsonArray> {
    override val descriptor: SerialDescriptor = JsonArrayDescriptor

    override fun deserialize(decoder: Decoder): JsonArray {
        requireJsonDecoder(decoder)
        return JsonArray(ListSerializer(JsonElement.serializer()).deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonArray) {
        requireJsonEncoder(encoder)
        ListSerializer(JsonElement.serializer()).serialize(encoder, value)
    }
}
