/*
 * Pairs a source key with a signature. Equality, hash and disk cache digest all use both keys,
 * always source first, so the same source with a different signature gets its own cache entry.
 */
package app.core;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * The key of a source's data in the disk cache: the source key with the request's signature.
 */
public final class SourceKey implements Key {
    public final Key sourceKey;
    public final Key signature;

    public SourceKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof is false for null, so null is never equal.
        if (!(obj instanceof SourceKey)) {
            return false;
        }
        SourceKey other = (SourceKey) obj;
        return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }

    @Override
    public final int hashCode() {
        // Example: hashes 7 and 3 give 7 * 31 + 3 = 220; swapping the keys gives 3 * 31 + 7 = 100.
        return sourceKey.hashCode() * 31 + signature.hashCode();
    }

    @Override
    public final String toString() {
        return "SourceKey{sourceKey=" + sourceKey + ", signature=" + signature + "}";
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The order of the digest updates is part of the key: feeding the signature first would
        // change every stored cache key.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }
}
