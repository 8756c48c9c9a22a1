/*
 * Wraps a single String; equality, hash code and text form are all taken from that string.
 */
package unnamed;

public final class StringHeaderFactory {
    public final String value;

    public StringHeaderFactory(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof StringHeaderFactory) {
            StringHeaderFactory that = (StringHeaderFactory) other;
            // value must be non-null, because both equals and hashCode dereference it.
            return value.equals(that.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "StringHeaderFactory{" +
                "value='" + value + '\'' +
                '}';
    }
}
