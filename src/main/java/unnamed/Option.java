/*
 * A named option identified only by its non-empty key. Equality and hashing look at the key alone,
 * so two options with the same key but different values or updaters are equal. of builds one with
 * the shared default updater.
 */
package unnamed;

import android.text.TextUtils;

public final class Option<T> {
    public final String key;
    public volatile byte[] keyBytes;
    public final KeyUpdater updater;
    public final T value;
    public static final SwitchCallback DEFAULT_CONVERTER = new SwitchCallback(18);

    public Option(String key, T value, KeyUpdater updater) {
        // A null or empty key fails at once, since equals, hashCode and toString all use it.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Takes the value first and the key second, the reverse of the constructor's order.
     */
    public static <T> Option<T> of(T val, String key) {
        return new Option<>(key, val, DEFAULT_CONVERTER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
