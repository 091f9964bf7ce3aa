/*
 * Pairs a byte array with a separate length; neither is checked or copied.
 */
package app.core;

public final class ByteSlice {
    public final byte[] bytes;
    public final int length;

    public ByteSlice(byte[] bytes, int length) {
        this.bytes = bytes;
        this.length = length;
    }
}
