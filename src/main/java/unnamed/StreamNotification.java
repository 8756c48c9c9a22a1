/*
 * Represents one stream signal in a single value: null means completion, an ErrorHolder means
 * failure, and anything else is a next item. Equality and hashing follow the wrapped value, so two
 * notifications with equal values are equal.
 */
package unnamed;

public final class StreamNotification {
    /**
     * Shared completion instance; any notification built with null is equal to it.
     */
    public static final StreamNotification ON_COMPLETE = new StreamNotification(null);
    public final Object value;

    public StreamNotification(Object obj) {
        this.value = obj;
    }

    /**
     * Returns null for completion and for next items.
     */
    public final Throwable getError() {
        Object obj = this.value;
        if (obj instanceof ErrorHolder) {
            return ((ErrorHolder) obj).error;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StreamNotification) {
            return AppUtils2.equalsNullable(this.value, ((StreamNotification) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj == null) {
            return "OnCompleteNotification";
        }
        if (obj instanceof ErrorHolder) {
            return "OnErrorNotification[" + ((ErrorHolder) obj).error + "]";
        }
        return "OnNextNotification[" + this.value + "]";
    }
}
