/*
 * Stand-in for the Beaglebuddy MP3/ID3 library (not on Maven Central): the ID3v2.4 text encodings.
 */
package com.beaglebuddy.id3.enums.v24;

public enum Encoding {
    ISO_8859_1(0, "ISO-8859-1"),
    UTF_16(1, "UTF-16"),
    UTF_16BE(2, "UTF-16BE"),
    UTF_8(3, "UTF-8"),
    ;

    private final int value;
    private final String charset;

    Encoding(int value, String charset) {
        this.value = value;
        this.charset = charset;
    }

    /** The encoding byte that starts a text frame body. */
    public int getValue() {
        return value;
    }

    public String getCharset() {
        return charset;
    }
}
