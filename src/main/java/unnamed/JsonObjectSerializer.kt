/*
 * Reads and writes a JsonObject as a map from string keys to JsonElement values. In both
 * directions the decoder or encoder is first passed to CommonUtils, and then the work goes to a
 * map serializer built over JsonElementSerializer. deserialize wraps the map it gets back in a new
 * JsonObject, and serialize hands the object straight over, since a JsonObject is itself such a
 * map.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

object JsonObjectSerializer: KSerializer<JsonObject>
{
    override val descriptor: SerialDescriptor get() = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject
    {
        CommonUtils.asJsonDecoder(decoder)

        BuiltinSerializers.stringSerializer(StringCompanion)
        val map = BuiltinSerializers.mapSerializer(JsonElementSerializer).deserialize(decoder) as Map<String, JsonElement>
        return JsonObject(map)
    }

    override fun serialize(encoder: Encoder, value: JsonObject)
    {
        CommonUtils.asJsonEncoder(encoder)

        BuiltinSerializers.stringSerializer(StringCompanion)
        BuiltinSerializers.mapSerializer(JsonElementSerializer).serialize(encoder, value)
    }
}
