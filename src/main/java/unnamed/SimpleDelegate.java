/*
 * JsonTree subclass that only forwards its JSON configuration and value to the parent constructor.
 */
package unnamed;

public final class SimpleDelegate extends JsonTree {
    public SimpleDelegate(JsonConfig json, JsonValue value) {
        super(json, value);
    }
}
