/*
 * Builds a JsonObject from a map that arrives as alternating key and value elements. A key
 * element's content becomes the pending tag, the next element is stored under that tag, and
 * toJsonObject wraps the collected content.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class JsonTreeMapEncoder(json: JsonTree, nodeConsumer: (JsonElement) -> Unit, mode: Int) : JsonTreeContentEncoder(json, nodeConsumer, mode) {
    var isKey = true // Map is an array [key1, value1, key2, value2, ...]
    lateinit var tag: String

    override fun putElement(key: String, element: JsonElement) {
        if (isKey) { // key
            // Only a primitive can become a key, so object and array keys throw.
            tag = when (element) {
                is JsonPrimitive -> element.content
                is JsonObject -> throw Logger.unexpectedJsonKind(JsonObjectSerializer.descriptor)
                is JsonArray -> throw Logger.unexpectedJsonKind(JsonArraySerializer.descriptor)
            }
            isKey = false
        } else { // value
            content[tag] = element
            isKey = true
        }
    }

    override fun toJsonObject(): JsonElement = JsonObject(content)
}
