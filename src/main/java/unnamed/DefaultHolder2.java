/*
 * Plain class with two constructors; the int passed to the second one is ignored.
 */
package unnamed;

public class DefaultHolder2 {
    public DefaultHolder2() {
    }

    public DefaultHolder2(int i) {
    }
}
