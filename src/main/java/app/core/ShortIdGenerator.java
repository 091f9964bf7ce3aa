/*
 * Builds a 22-character URL-safe identifier by Base64-encoding a random UUID's 16 bytes plus one
 * extra byte.
 */
package app.core;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class ShortIdGenerator {
    public static final byte VERSION_FLAG = Byte.parseByte("01110000", 2);
    public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

    public static String generateShortId() {
        UUID uuid = UUID.randomUUID();
        // The 17th byte will hold the first byte's original value after the first byte is
        // rewritten below.
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());
        byte[] bytes = byteBuffer.array();
        // Keep the original first byte in the spare slot, then stamp fixed high bits into it
        byte first = bytes[0];
        bytes[16] = first;
        byte masked = (byte) (first & LOW_NIBBLE_MASK);
        // The high nibble becomes 0111 and the low nibble is kept; for example 0xA3 becomes 0x73.
        bytes[0] = (byte) (masked | VERSION_FLAG);
        // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING; 17 bytes encode to 23 characters, and
        // cutting to 22 keeps only the high four bits of the saved byte.
        return new String(Base64.encode(bytes, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
