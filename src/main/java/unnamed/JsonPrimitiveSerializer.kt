/*
 * Reads and writes JsonPrimitive values only through a JSON decoder or encoder. Decoding reads a
 * whole element and rejects anything that is not a primitive. Encoding handles JsonNull and
 * literal values separately and gives each to its own serializer. The descriptor declares it a
 * string-kind primitive.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Serializer for [JsonPrimitive] elements.
 */
@OptIn(InternalSerializationApi::class)
public object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    override val descriptor: SerialDescriptor = buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val jsonInput = decoder.asJsonDecoder()
        val element = jsonInput.decodeJsonElement()
        // An object or array ends decoding with an error that names the element's class.
        if (element !is JsonPrimitive) throw JsonErrorFactory.decodingError(element.toString(), -1, "Unexpected JSON element, expected JsonPrimitive, had ${element::class}")
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        encoder.asJsonEncoder()
        if (value is JsonNull) {
            encoder.encodeSerializableValue(JsonNull.serializer(), JsonNull)
        } else {
            // Every non-null primitive is cast to JsonLiteralContent, so any other JsonPrimitive
            // subtype throws ClassCastException here.
            encoder.encodeSerializableValue(JsonLiteralContentSerializer, value as JsonLiteralContent)
        }
    }
}
