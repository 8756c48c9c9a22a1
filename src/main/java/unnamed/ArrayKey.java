/*
 * Pool key that matches arrays by requested size and array class. Its fields are public and
 * mutable, so one instance can be refilled and handed back to its pool through offer.
 */
package unnamed;

public final class ArrayKey implements ArrayKeyOffer {
    public int size;
    public Class arrayClass;
    public final jk1 pool;

    public ArrayKey(jk1 pool) {
        this.pool = pool;
    }

    @Override
    public final void offer() {
        this.pool.offer(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ArrayKey) {
            ArrayKey arrayKey = (ArrayKey) obj;
            // The class is compared by identity, so two keys match only for the same size and the
            // very same Class object.
            if (this.size == arrayKey.size && this.arrayClass == arrayKey.arrayClass) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: size 4 with a null class gives 4 * 31 + 0 = 124; a non-null class adds its own
        // hash code.
        int i = this.size * 31;
        Class arrayClass = this.arrayClass;
        return i + (arrayClass != null ? arrayClass.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }
}
