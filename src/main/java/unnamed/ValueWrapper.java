/*
 * Mutable holder for one MultiTypeFactory whose equality and hash follow that value, with a null
 * value hashing to 0. Cloning copies only the reference, so a clone shares the same factory
 * object.
 */
package unnamed;

public final class ValueWrapper implements Cloneable {
    public MultiTypeFactory value;

    @Override
    public final ValueWrapper clone() {
        try {
            // This cannot fail because the class implements Cloneable; the catch only satisfies
            // the checked exception.
            return (ValueWrapper) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ValueWrapper) && isSameValue(obj);
    }

    @Override
    public final int hashCode() {
        return computeHash();
    }

    /**
     * Any argument that is not a wrapper, null included, gives false; values are compared through
     * Constants.isEqual.
     */
    public final boolean isSameValue(Object obj) {
        if (obj instanceof ValueWrapper) {
            ValueWrapper valueWrapper = (ValueWrapper) obj;
            return Constants.isEqual(this.value, valueWrapper.value);
        }
        return false;
    }

    public final int computeHash() {
        MultiTypeFactory multiTypeFactory = this.value;
        if (multiTypeFactory != null) {
            return multiTypeFactory.hashCode();
        }
        return 0;
    }
}
