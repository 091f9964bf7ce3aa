package app.core;

import java.security.MessageDigest;

/** Data of a known size whose byte ranges can be fed into message digests. */
public interface DigestSource {
    long size();

    void update(MessageDigest[] digests, long offset, int size);
}
