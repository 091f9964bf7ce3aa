/*
 * Base64 encoder over a 64-character alphabet. encodeBlock turns each full three-byte group into
 * four characters and hands a trailing one or two bytes to encodeChunk.
 */
package app.core;

import java.io.IOException;

public final class StandardBase64Encoder extends BaseEncoder {
	public StandardBase64Encoder(String name, String chars, Character padChar) {
		super(new Base64Alphabet(name, chars.toCharArray()), padChar);
		// Exactly 64 characters are required so that every 6-bit index from 0 to 63 maps to one
		// character.
		CoreUtils.checkState(this.alphabet.chars.length == 64);
	}

	public final void encodeBlock(Appendable output, byte[] bytes, int length) throws IOException {
		int i = 0;
		CoreUtils.checkRangeIndexes(0, length, bytes.length);
		int remaining = length;
		while (remaining >= 3) {
			int b0 = bytes[i] & 0xFF;
			int b1 = bytes[i + 1] & 0xFF;
			int b2 = bytes[i + 2] & 0xFF;
			// Packs three bytes into 24 bits and reads four 6-bit indexes: 0x4D 0x61 0x6E gives
			// 0x4D616E, which yields indexes 19, 22, 5 and 46.
			int value = (b0 << 16) | (b1 << 8) | b2;
			output.append(this.alphabet.chars[value >>> 18]);
			output.append(this.alphabet.chars[(value >>> 12) & 0x3F]);
			output.append(this.alphabet.chars[(value >>> 6) & 0x3F]);
			output.append(this.alphabet.chars[value & 0x3F]);
			i += 3;
			remaining -= 3;
		}
		// One or two leftover bytes go to encodeChunk, which writes to any Appendable.
		if (i < length) {
			encodeChunk(output, bytes, i, length - i);
		}
	}
}
