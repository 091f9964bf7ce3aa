/*
 * Feeds a string into a MessageDigest as bytes in Glide's key charset, so equal keys hash alike.
 */
package app.core;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class DigestHelper {
    private DigestHelper() {
    }

    public static void updateDigest(MessageDigest messageDigest, String key) {
        messageDigest.update(key.getBytes(Key.CHARSET));
    }
}
