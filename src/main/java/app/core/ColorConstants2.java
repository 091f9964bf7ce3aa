/*
 * Holds one ByteString decoded from a fixed hex string when the class is loaded.
 */
package app.core;

import okio.ByteString;

public abstract class ColorConstants2 {
    public static final ByteString defaultColor;

    static {
        ByteString byteStringLike = ByteString.EMPTY;
        defaultColor = ProtocolCodecs.decodeHex("000000ffff");
    }
}
