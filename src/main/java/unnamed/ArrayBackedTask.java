/*
 * Concrete AsyncTaskBase that passes its request spec, string and string array straight to the
 * superclass.
 */
package unnamed;

public final class ArrayBackedTask extends AsyncTaskBase {
    public ArrayBackedTask(RequestSpec requestSpec, String str, String[] strArr) {
        super(requestSpec, str, strArr);
    }
}
