package app.core;

public abstract class ColorConstants2 {
    public static final ByteStringLike defaultColor;

    static {
        ByteStringLike byteStringLike = ByteStringLike.DEFAULT;
        // Built once, at class load, from a fixed hex string.
        defaultColor = ProtocolCodecs.decodeHex("000000ffff");
    }
}
