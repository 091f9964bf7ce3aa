package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One shared MD5 digest and the lower-case hex digits for printing it; callers synchronize on this
 * class while they use the digest.
 */
public final class HexDigestUtil {
    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final MessageDigest messageDigest;

    static {
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private HexDigestUtil() {
    }
}
