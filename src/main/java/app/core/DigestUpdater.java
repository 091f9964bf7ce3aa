package app.core;

import java.security.MessageDigest;

/**
 * Adds an option's value to a cache key digest.
 */
public interface DigestUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
