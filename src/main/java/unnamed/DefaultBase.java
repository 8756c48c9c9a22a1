/*
 * CollectionUtils subclass whose two constructors both pass 0 to super; the int argument is
 * ignored.
 */
package unnamed;

public class DefaultBase extends CollectionUtils {
    public DefaultBase() {
        super(0);
    }

    public DefaultBase(int i) {
        super(0);
    }
}
