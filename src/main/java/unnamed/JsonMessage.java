/*
 * AbstractHeaders subclass that only passes its Storage on to the superclass constructor.
 */
package unnamed;

public final class JsonMessage extends AbstractHeaders {
    public JsonMessage(Storage storage) {
        super(storage);
    }
}
