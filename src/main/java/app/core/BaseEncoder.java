package app.core;

import java.io.IOException;

/**
 * Encodes bytes with an alphabet, a chunk at a time, padding the last chunk when a padding
 * character is given.
 */
public abstract class BaseEncoder {
    public final Base64Alphabet alphabet;
    public final Character paddingChar;

    public BaseEncoder(Base64Alphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    /** Encodes at most one chunk: len bytes of bytes from off. */
    public final void encodeChunk(Appendable output, byte[] bytes, int off, int len) throws IOException {
        CoreUtils.checkRangeIndexes(off, off + len, bytes.length);
        long bitBuffer = 0;
        for (int i = 0; i < len; i++) {
            bitBuffer |= bytes[off + i] & 0xFF;
            bitBuffer <<= 8;
        }
        int bitOffset = (len + 1) * 8 - this.alphabet.bitsPerChar;
        int bitsProcessed = 0;
        while (bitsProcessed < len * 8) {
            int charIndex = (int) (bitBuffer >>> (bitOffset - bitsProcessed)) & this.alphabet.mask;
            output.append(this.alphabet.chars[charIndex]);
            bitsProcessed += this.alphabet.bitsPerChar;
        }
        if (this.paddingChar != null) {
            while (bitsProcessed < this.alphabet.bytesPerChunk * 8) {
                output.append(this.paddingChar.charValue());
                bitsProcessed += this.alphabet.bitsPerChar;
            }
        }
    }
}
