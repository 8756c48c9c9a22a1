/*
 * Joins both decoder interfaces and adds access to the JSON element being decoded and to its
 * format object.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;

public interface JsonStreamDecoder extends Decoder, Decoder2 {
    JsonTree getJsonElement();

    kotlinx.serialization.json.b getJsonFormat();
}
