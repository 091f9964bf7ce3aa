package app.core;

import java.nio.charset.Charset;

/**
 * The characters of a power-of-two base encoding, with the bit sizes that follow from their count:
 * base 64 gives 6 bits per character, 4 characters per chunk of 3 bytes.
 */
public final class Base64Alphabet {
    /** The standard base 64 alphabet as bytes. */
    public static final byte[] BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(Charset.forName("US-ASCII"));

    public final String name;
    public final char[] chars;
    public final int mask;
    public final int bitsPerChar;
    public final int charsPerChunk;
    public final int bytesPerChunk;

    public Base64Alphabet(String name, char[] chars) {
        this.name = name;
        this.chars = chars;
        this.bitsPerChar = Integer.numberOfTrailingZeros(chars.length);
        int gcd = Math.min(8, Integer.lowestOneBit(this.bitsPerChar));
        this.charsPerChunk = 8 / gcd;
        this.bytesPerChunk = this.bitsPerChar / gcd;
        this.mask = chars.length - 1;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
