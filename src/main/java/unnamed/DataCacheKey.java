/*
 * Combines two digest-updating keys into one cache key, whose digest, equality and hash all depend
 * on both parts.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements DigestUpdater {

    public final DigestUpdater signature;
    public final DigestUpdater sourceKey;

    public DataCacheKey(DigestUpdater sourceKey, DigestUpdater signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Order matters: sourceKey feeds the digest first, so swapping the two parts gives a
        // different digest.
        sourceKey.updateDigest(messageDigest);
        signature.updateDigest(messageDigest);
  }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey other = (DataCacheKey) o;
        return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }

    @Override
    public final int hashCode() {
        // For example, a source hash of 2 and a signature hash of 5 give 2*31+5 = 67.
        return (sourceKey.hashCode() * 31) + signature.hashCode();
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + sourceKey + ", signature=" + signature + '}';
    }
}
