/*
 * A single shared signature whose updateDigest writes nothing, so it adds no bytes to any digest
 * it is given.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements DigestUpdater {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest digest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
