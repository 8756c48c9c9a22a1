/*
 * Abstract base that gives every subclass instance its own ModelCache and a mutable int value.
 */
package unnamed;

public abstract class BaseModel {
    public final ModelCache cache = new ModelCache();
    public int value;
}
