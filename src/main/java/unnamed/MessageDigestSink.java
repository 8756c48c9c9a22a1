/*
 * Holds a MessageDigest together with a single Hasher created along with the object; getHasher
 * returns that same Hasher on every call.
 */
package unnamed;

import java.security.MessageDigest;

public final class MessageDigestSink implements HasherProvider {
    public final MessageDigest digest;
    public final Hasher hasher = new Hasher();

    public MessageDigestSink(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override // unnamed.HasherProvider
    public final Hasher getHasher() {
        return this.hasher;
    }
}
